package com.sytedor.phonecontactscall;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * Listener of the exit sheet's 300x250 banner, MainActivity.rectangleAd.
 */
public final class RectBannerListener extends AdListener {
    public final LinearLayout container;
    public final MainActivity activity;
    public final Context context;

    public RectBannerListener(LinearLayout linearLayout, MainActivity mainActivity, Context context) {
        this.container = linearLayout;
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Log.e("exit_banner", "Exit_RectBannerClicked");
        // A click loads a fresh banner into the same container.
        this.activity.loadRectangleBannerAd(this.context, DialerGlobConstants.fmbBannerExitAdsID, this.container);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("exit_banner", "Exit_RectBannerFailed" + error.getCode());
    }

    @Override
    public final void onAdLoaded() {
        Log.e("exit_banner", "Exit_RectBannerLoaded");
        MainActivity mainActivity = this.activity;
        // Clearing first drops an earlier banner, and detaches this one if the container holds it.
        this.container.removeAllViews();
        this.container.addView(mainActivity.rectangleAd);
        ActivityUtils.show(this.container);
        if (mainActivity.textFrame != null) {
            ActivityUtils.hide(mainActivity.textFrame);
        }
    }
}
