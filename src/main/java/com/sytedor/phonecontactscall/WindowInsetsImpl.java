/*
 * Wraps platform WindowInsets. The system gesture, mandatory gesture and tappable element insets
 * are each converted to Insets on first request and cached in their own field. inset() builds a
 * fresh WindowInsetsCompat from the platform's shrunk copy, and setStableInsets ignores its
 * argument.
 */
package com.sytedor.phonecontactscall;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsImplBase {
    public Insets mandatoryGestureInsetsCache;
    public Insets systemGestureInsetsCache;
    public Insets tappableElementInsetsCache;

    public WindowInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        // All three caches start null. Each getter fills only its own cache on its first call and
        // returns that stored object afterwards.
        this.systemGestureInsetsCache = null;
        this.mandatoryGestureInsetsCache = null;
        this.tappableElementInsetsCache = null;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if (this.systemGestureInsetsCache == null) {
            this.systemGestureInsetsCache = Insets.toCompatInsets(this.mInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsetsCache;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (this.mandatoryGestureInsetsCache == null) {
            this.mandatoryGestureInsetsCache = Insets.toCompatInsets(this.mInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureInsetsCache;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (this.tappableElementInsetsCache == null) {
            this.tappableElementInsetsCache = Insets.toCompatInsets(this.mInsets.getTappableElementInsets());
        }
        return this.tappableElementInsetsCache;
    }

    @Override
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        // Passes null as the view to fromWindowInsets. The platform's inset takes left, top, right
        // and bottom amounts in that order.
        return WindowInsetsCompat.fromWindowInsets(null, this.mInsets.inset(i, i2, i3, i4));
    }

    @Override
    public void setStableInsets(Insets insets) {
    }
}
