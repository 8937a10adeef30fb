package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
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
        NativeAdView adView = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.google_native, null);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
        adFrame.removeAllViews();
        adFrame.addView(adView);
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
