/*
 * An immutable set of a map's entries, backed by an entry array, the map and a fixed count.
 * Iteration and array copying both go through a list view that is built on first need and cached
 * in the inherited cachedAsList field. Membership checks bypass the array and ask the map
 * directly.
 */
package com.sytedor.phonecontactscall;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet {
    public final transient Object[] entries;
    /**
     * The constructor always sets this to 0.
     */
    public final transient int offset;
    public final transient ImmutableMap map;
    /**
     * The count passed to the constructor; size() returns it without scanning the entries.
     */
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.entries = objArr;
        this.offset = 0;
        this.size = i;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Whichever of this method and iterator() runs first builds the list view, and both reuse
        // it after that.
        ImmutableList immutableList = this.cachedAsList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.cachedAsList = immutableList;
        }
        return immutableList.copyIntoArray(objArr);
    }

    public final ImmutableList createAsList() {
        return new ImmutableAsList(this);
    }

    @Override
    public final boolean contains(Object obj) {
        // An entry counts as present only when its value is non-null and equals the map's value
        // for its key. For example, (k, null) is never contained, and any object that is not a
        // Map.Entry returns false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList immutableList = this.cachedAsList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.cachedAsList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }
}
