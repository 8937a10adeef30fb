package com.sytedor.phonecontactscall;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * MainActivity's exit-dialog native ad listener, and the completion listener of its review-flow
 * request.
 */
public final class ActivityCallback implements NativeAd.OnNativeAdLoadedListener, OnCompleteListener {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Shows the loaded ad in the exit sheet's ad frame in place of the loading text.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("exit_native", "Exit_NativeAdLoaded");
        MainActivity mainActivity = this.activity;
        FrameLayout adFrame = mainActivity.exitAdFrameLayout;
        if (adFrame == null) {
            return;
        }
        NativeAdListener.showAd(mainActivity, nativeAd, adFrame);
        ActivityUtils.show(adFrame);
        if (mainActivity.textFrame != null) {
            ActivityUtils.hide(mainActivity.textFrame);
        }
    }

    /**
     * A successful request hands its ReviewInfo to launchReviewFlow; a failed one ends here.
     */
    @Override
    public final void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        if (!task.isSuccessful()) {
            Log.e("review", "requestReviewFlow failed: " + task.getException());
            return;
        }
        ReviewInfo info = (ReviewInfo) task.getResult();
        mainActivity.reviewInfo = info;
        ReviewManager manager = mainActivity.reviewManager;
        if (manager != null) {
            manager.launchReviewFlow(mainActivity, info);
        }
    }
}
