/*
 * Glide LifecycleListener whose onStart, onStop and onDestroy return at once, so its callbacks
 * have no effect.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.manager.LifecycleListener;

public final class NoOpLifecycleObserver implements LifecycleListener {
    @Override
    public final void onDestroy() {
        // No implementation
    }

    @Override
    public final void onStart() {
        // No implementation
    }

    @Override
    public final void onStop() {
        // No implementation
    }
}
