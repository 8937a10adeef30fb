/*
 * Exposes an EntryIterableSource as a plain Iterable by forwarding iterator() to it, without
 * copying or caching items.
 */
package com.sytedor.phonecontactscall;

import java.util.Iterator;

public final class WrappedIterable implements Iterable, MatchMarker {
    /**
     * Typed as EntryIterable, so the source given to the constructor is used only through its
     * iterator.
     */
    public final EntryIterable delegate;

    public WrappedIterable(EntryIterableSource entryIterableSource) {
        this.delegate = entryIterableSource;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.delegate.iterator();
    }
}
