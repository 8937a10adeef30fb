package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.FormError;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;

/**
 * One callback class for several screens; index selects the case. Cases 11, 13, 20, 21 and 22 are
 * insets listeners that pad the view by the system bars. Cases 12 (Language), 14 (Main) and 23
 * (SetDefault) run when consent gathering completes and log a consent error; case 16 takes
 * MainActivity's activity result and logs a flow that did not end with OK.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener,
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, ActivityResultCallback<ActivityResult> {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return InsetsListener.padBySystemBars(view, insets);
    }

    @Override
    public final void consentGatheringComplete(FormError error) {
        // The screen goes on either way; ads are requested whatever the consent outcome.
        if (error != null) {
            Log.w("consent-check", this.index + " " + error.getErrorCode() + ": " + error.getMessage());
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.e("PhoneDialer----", "MainActResultCode" + result.getResultCode());
        }
    }
}
