package com.sytedor.phonecontactscall;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.FormError;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;

/**
 * One callback class for several screens; index selects the case. Cases 11, 13, 20, 21 and 22 are
 * insets listeners that pad the view by the system bars. Cases 12, 14 and 23 run when consent
 * gathering completes and case 16 takes an activity result; those belong to their screens.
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
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
