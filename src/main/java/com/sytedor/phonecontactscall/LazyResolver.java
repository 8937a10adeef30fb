/*
 * Stores one decision shared by every caller, through an atomic compare-and-set on _consensus.
 * Each call of resolve may run compute, but only the first value stored is kept, and onResolved
 * then gets that stored value.
 */
package com.sytedor.phonecontactscall;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyResolver extends LazyBase {
    /**
     * UNINITIALIZED means no decision has been stored yet.
     */
    private volatile Object _consensus = BackPressHelper.UNINITIALIZED;
    public static final AtomicReferenceFieldUpdater<LazyResolver, Object> consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyResolver.class, Object.class, "_consensus");

    public abstract WrappedText compute(Object obj);

    public abstract void onResolved(Object obj, Object obj2);

    // Decides the consensus once, then reports it to onResolved.
    @Override
    public final Object resolve(Object obj) {
        AtomicReferenceFieldUpdater<LazyResolver, Object> updater = consensusUpdater;
        Object consensus = updater.get(this);
        WrappedText undecided = BackPressHelper.UNINITIALIZED;
        if (consensus == undecided) {
            WrappedText decision = compute(obj);
            consensus = updater.get(this);
            if (consensus == undecided) {
                // Loops while the field is still undecided; once another thread stores its value,
                // that value is used and this call's decision is dropped.
                do {
                    if (updater.compareAndSet(this, undecided, decision)) {
                        consensus = decision;
                        onResolved(obj, consensus);
                        return consensus;
                    }
                } while (updater.get(this) == undecided);
                consensus = updater.get(this);
            }
        }
        onResolved(obj, consensus);
        return consensus;
    }
}
