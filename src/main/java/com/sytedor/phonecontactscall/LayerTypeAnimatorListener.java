/*
 * Manages a view's rendering layer and transition alpha across an animation and its transition
 * pauses. Starting the animation may switch the view to a hardware layer. Ending it restores no
 * layer only when this listener made that switch, and ending forward or cancelling resets
 * transition alpha to 1. Pause saves the current alpha in a view tag and resume clears it; the
 * other transition callbacks do nothing.
 */
package com.sytedor.phonecontactscall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LayerTypeAnimatorListener extends AnimatorListenerAdapter implements ViewTransitionListener {
    /**
     * Set in onAnimationStart and read in onAnimationEnd to decide whether to restore layer type 0
     * (none).
     */
    public boolean layerChanged = false;
    public final View view;

    public LayerTypeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        TransitionViewUtils.IMPL.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Use a hardware layer while fading views with overlapping content
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        if (!isReverse) {
            Intrinsics intrinsics = TransitionViewUtils.IMPL;
            intrinsics.setTransitionAlpha(this.view, 1.0f);
            intrinsics.getClass();
        }
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
    }

    @Override
    public final void onTransitionStart(ViewTransition transition, boolean isReverse) {
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
    }

    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public final void onTransitionPause(ViewTransition transition) {
        View view = this.view;
        // A view that is not VISIBLE (0) saves alpha 0 instead of its transition alpha.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? TransitionViewUtils.IMPL.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume(ViewTransition transition) {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }
}
