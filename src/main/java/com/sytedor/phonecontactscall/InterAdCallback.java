package com.sytedor.phonecontactscall;

import android.util.Log;

import com.sytedor.phonecontactscall.adsData.DialerGglInterAds;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * Told how the interstitial requested in MainActivity.onCreate ended; the main screen is already
 * showing, so both outcomes are only logged.
 */
public final class InterAdCallback implements DialerGglInterAds.AdDismissCallback {
    public final MainActivity activity;

    public InterAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdDismissed() {
        Log.e("inter_ads", "MainAct_InterDismissed");
    }

    @Override
    public final void onAdFailedToShow() {
        Log.e("inter_ads", "MainAct_InterNotShown");
    }
}
