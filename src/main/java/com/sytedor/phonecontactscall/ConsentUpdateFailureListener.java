package com.sytedor.phonecontactscall;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

/**
 * Index 13 takes the language screen's loaded native ad, keeps it in DialerGlobConstants and shows
 * it; index 17 takes SearchActivity's default-dialer request result and calls the typed number.
 */
public final class ConsentUpdateFailureListener implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback<ActivityResult> {
    public final int index;
    public final Object activity;

    public ConsentUpdateFailureListener(Object obj, int i) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        LanguageActivity languageActivity = (LanguageActivity) this.activity;
        Log.e("native_ads", "onNativeAdLoaded1");
        DialerGlobConstants.nativeAd = nativeAd;
        DialerGlobConstants.ads_load = true;
        DialerGlobConstants.ads_progress = false;
        FrameLayout frameLayout = LanguageActivity.frameLayout;
        if (frameLayout != null && !languageActivity.isFinishing()) {
            LanguageActivity.showNativeAd(frameLayout, languageActivity);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SearchActivity searchActivity = (SearchActivity) this.activity;
        // Only the arrival of the result matters: the typed number is called either way, without
        // the default-dialer prompt.
        PhoneCallUtils.startCall(searchActivity, new ActivityInitializer(8), searchActivity.enteredNumber.toString(), false);
    }
}
