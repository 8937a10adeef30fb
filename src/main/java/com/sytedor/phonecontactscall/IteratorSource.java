/*
 * Iterable whose iterator depends on a fixed kind: kind 0 returns IteratorDefaults.EMPTY_ITERATOR,
 * and any other value returns CallDetailsFormatter.DEFAULT_ITERATOR.
 */
package com.sytedor.phonecontactscall;

import java.util.Iterator;

public final class IteratorSource implements Iterable {
    public final int kind;

    public IteratorSource(int i) {
        this.kind = i;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return IteratorDefaults.EMPTY_ITERATOR;
            default:
                return CallDetailsFormatter.DEFAULT_ITERATOR;
        }
    }
}
