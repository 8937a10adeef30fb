/*
 * Map key that pairs a containing type, compared by reference, with a field number.
 */
package com.sytedor.phonecontactscall;

public final class ExtensionKey {
    public final Object containingType;
    public final int number;

    public ExtensionKey(Object containingType, int number) {
        this.containingType = containingType;
        this.number = number;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to agree with the reference test in equals. For example, identity
        // hash 3 and number 5 give 3*65535+5 = 196610; larger values wrap on int overflow.
        return (System.identityHashCode(this.containingType) * 65535) + this.number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExtensionKey)) {
            return false;
        }
        ExtensionKey other = (ExtensionKey) obj;
        if (this.containingType == other.containingType && this.number == other.number) {
            return true;
        }
        return false;
    }
}
