/*
 * Shows or hides the favourites tab's linear progress indicator from a Runnable, so the change can
 * be handed to whatever runs it later. The fragment's binding is read when run executes, not when
 * the object is built. A binding that is stored or cleared in between is therefore honoured.
 */
package com.sytedor.phonecontactscall;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Toggles the fragment's loading indicator. Mode 0 hides it, and any other value shows it.
 */
public final class FavoriteProgressIndicatorRunnable implements Runnable {
    /**
     * Set once in the constructor, and run compares it only with 0.
     */
    public final int mode;
    public final FavoriteFragment fragment;

    public FavoriteProgressIndicatorRunnable(FavoriteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FragmentView binding = fragment.binding;
                // Does nothing while the fragment holds no binding, for example before
                // onCreateView has stored one.
                if (binding != null) {
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) binding.progressIndicator;
                    AppUtils.checkNotNullWithMessage(progressIndicator, "piLoading");
                    ActivityUtils.hideProgressIndicator(progressIndicator);
                }
                break;
            }
            default: {
                // As in the hide branch, a missing binding turns the show into a no-op.
                FragmentView binding2 = fragment.binding;
                if (binding2 != null) {
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) binding2.progressIndicator;
                    AppUtils.checkNotNullWithMessage(progressIndicator, "piLoading");
                    ActivityUtils.showProgressIndicator(progressIndicator);
                }
                break;
            }
        }
    }
}
