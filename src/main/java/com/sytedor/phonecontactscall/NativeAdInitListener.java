/*
 * Callback that runs once the Mobile Ads SDK finishes initializing and decides what the language
 * screen's native ad area shows. It reads static views held on LanguageActivity and global flags
 * in DialerGlobConstants, so those must be set before initialization completes. When the native
 * flag is on, it shows the ad container and then renders an ad preloaded by the splash, starts a
 * fresh load, or waits for a load already running. The two log lines at the end run every time.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;

public final class NativeAdInitListener implements OnInitializationCompleteListener {
    public final LanguageActivity activity;

    public NativeAdInitListener(LanguageActivity languageActivity) {
        activity = languageActivity;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Ad handling runs only when the activity came from open and is not yet destroyed, since
        // its onDestroy clears the static views; otherwise only logging happens.
        if (activity.isFromOpen && !activity.isDestroyed()) {
            // With this flag off the container is hidden instead, even if an ad was already
            // loaded.
            if (DialerGlobConstants.LANGE_NATIVE_SHOWOR_NOT) {
                View adsView = LanguageActivity.adsLayout;
                AppUtils.checkNotNull(adsView);
                adsView.setVisibility(View.VISIBLE);
                // A preloaded ad is used only when the object exists and ads_load is true; a
                // non-null ad with ads_load false falls through to the next branch.
                if (DialerGlobConstants.nativeAd != null && DialerGlobConstants.ads_load) {
                    Log.e("native_ads", "load from splash");
                    FrameLayout frameLayout = LanguageActivity.frameLayout;
                    AppUtils.checkNotNull(frameLayout);
                    LanguageActivity.showNativeAd(frameLayout, activity);
                } else if (!DialerGlobConstants.ads_progress) {
                    Log.e("native_ads", "ads fail from splash");
                    // Reached when no usable preload exists and no load is in progress, so a new
                    // request starts with the lange_Native_Banner value.
                    activity.loadNativeAd(DialerGlobConstants.lange_Native_Banner);
                } else {
                    // A load is already running, so no new request is made here, which avoids a
                    // duplicate.
                    Log.e("native_ads", "ads in progress");
                }
            } else {
                View adsView = LanguageActivity.adsLayout;
                AppUtils.checkNotNull(adsView);
                adsView.setVisibility(View.GONE);
            }
        }
        Log.d("AdMob", "MobileAds initialized");
        Log.e("Ads_Demo---", " MobileAds.initialize suc ");
    }
}
