/*
 * Describes one list change as a type, two indexes and an optional payload. It provides value
 * equality and a short debug string.
 */
package com.sytedor.phonecontactscall;

public final class ListChange {
    public int fromIndex;
    public Object payload;
    public int toIndex;
    public int type;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ListChange.class == obj.getClass()) {
            ListChange listChange = (ListChange) obj;
            if (this.type != listChange.type) {
                return false;
            }
            // Adjacent moves match in either direction. A move with fromIndex 2 and toIndex 3
            // equals one with fromIndex 3 and toIndex 2, because both swap the same two
            // neighbours.
            if (this.type == 8 && Math.abs(this.toIndex - this.fromIndex) == 1 && this.toIndex == listChange.fromIndex && this.fromIndex == listChange.toIndex) {
                return true;
            }
            if (this.toIndex != listChange.toIndex) {
                return false;
            }
            if (this.fromIndex != listChange.fromIndex) {
                return false;
            }
            Object obj2 = this.payload;
            if (obj2 != null) {
                if (!obj2.equals(listChange.payload)) {
                    return false;
                }
            } else if (listChange.payload != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The payload is left out of the hash, so changes that differ only in payload share a hash
        // code; equals still tells them apart.
        return (((this.type * 31) + this.fromIndex) * 31) + this.toIndex;
    }

    public final String toString() {
        // The prefix is the identity hash in hex, so two equal changes still print differently.
        StringBuilder append = new StringBuilder().append(Integer.toHexString(System.identityHashCode(this))).append("[");
        int i = this.type;
        // Types 1, 2, 4 and 8 print as add, rm, up and mv; any other type prints ??.
        String str = i != 1 ? i != 2 ? i != 4 ? i != 8 ? "??" : "mv" : "up" : "rm" : "add";
        StringBuilder append2 = append.append(str).append(",s:").append(this.fromIndex).append("c:");
        return append2.append(this.toIndex).append(",p:").append(this.payload).append("]").toString();
    }
}
