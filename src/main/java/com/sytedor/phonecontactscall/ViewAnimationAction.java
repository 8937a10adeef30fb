package com.sytedor.phonecontactscall;

import android.view.View;

/**
 * End actions of the in-call controls' hide animation: the view is hidden, then its scale on one
 * axis (1 = x, any other = y) is set back to 1 so it shows at full size when restored.
 */
public final class ViewAnimationAction implements Runnable {
    public final int axis;
    public final View view;

    public ViewAnimationAction(int axis, View view) {
        this.axis = axis;
        this.view = view;
    }

    @Override
    public final void run() {
        ActivityUtils.hideView(this.view);
        if (this.axis == 1) {
            this.view.setScaleX(1.0f);
        } else {
            this.view.setScaleY(1.0f);
        }
    }
}
