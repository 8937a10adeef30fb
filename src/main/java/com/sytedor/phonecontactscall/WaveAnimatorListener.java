package com.sytedor.phonecontactscall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sytedor.phonecontactscall.usage.WaveView;

/**
 * WaveView's animator listener. Mode 0 listens to the repeating radius animation: once it is ended
 * the wave fades out. Mode 1 listens to that fade: the faded view is hidden, opaque again for the
 * next time it is attached.
 */
public final class WaveAnimatorListener extends AnimatorListenerAdapter {
    public final WaveView view;
    public final int mode;

    public WaveAnimatorListener(WaveView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.mode == 0) {
            this.view.alphaAnimator.start();
        } else {
            this.view.setVisibility(View.GONE);
            this.view.setAlpha(1.0f);
        }
    }
}
