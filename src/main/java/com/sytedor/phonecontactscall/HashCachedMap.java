/*
 * Map that caches its hash code and clears the cache in each overridden mutator before delegating,
 * so the next hashCode call recomputes it.
 */
package com.sytedor.phonecontactscall;

public final class HashCachedMap extends ArrayMapBase {
    public int hashCodeCache;

    @Override
    public final void resetCache(ReaderContext context) {
        hashCodeCache = 0;

        super.resetCache(context);
    }

    @Override
    public final Object remove(int index) {
        hashCodeCache = 0;

        return super.remove(index);
    }

    @Override
    public final Object setValueAt(int index, Object obj) {
        hashCodeCache = 0;

        return super.setValueAt(index, obj);
    }

    @Override
    public final void clear() {
        hashCodeCache = 0;

        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not cached", so a map whose real hash is 0 recomputes it on every call.
        if (hashCodeCache == 0) {
            hashCodeCache = super.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public final Object put(Object key, Object value) {
        hashCodeCache = 0;
        return super.put(key, value);
    }
}
