/*
 * Caches the result of an ActionCallback the first time getValue is called. The value field starts
 * at a sentinel and is set by compare-and-set, so when several threads race, each may run the
 * initializer, but only the first stored result is kept and returned to all of them.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazyImpl implements LazyValue, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "_value");
    public volatile ActionCallback initializer;
    /**
     * A sentinel rather than null marks the unset state, so a null result is still cached.
     */
    private volatile Object _value = LazySentinel.UNINITIALIZED;

    @Override
    public final Object getValue() {
        Object obj = this._value;
        LazySentinel uninitialized = LazySentinel.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        ActionCallback actionCallback = this.initializer;
        if (actionCallback != null) {
            Object computed = actionCallback.invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            // Publish the computed value unless another thread has already done so.
            do {
                if (updater.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (updater.get(this) == uninitialized);
        }
        return this._value;
    }

    @Override
    public final String toString() {
        return this._value != LazySentinel.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
