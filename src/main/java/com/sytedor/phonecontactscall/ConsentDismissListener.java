/*
 * Dismiss listener for a consent form whose behaviour is chosen by the kind code fixed at
 * construction. Kind 0 hands the owner, as a consent-gathering listener, together with the error
 * to the ads consent manager. Any other kind shows the error message in a short toast over the
 * owner activity.
 */
package com.sytedor.phonecontactscall;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;
import androidx.fragment.app.FragmentActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object owner;
    // 0 forwards to the consent manager, anything else shows the error as a toast.
    public final int kind;
    /**
     * The owner's type must match kind, a completion listener for 0 and a FragmentActivity
     * otherwise, or the cast throws ClassCastException.
     */
    public ConsentDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (kind) {
            case 0:
                GoogleMobileAdsConsentManager.notifyFormDismissed((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) owner, formError);
                return;
            default:
                // In the toast path, a null error shows nothing.
                if (formError != null) {
                    String message = formError.getMessage();
                    // owner must be a FragmentActivity here.
                    Toast.makeText((FragmentActivity) owner, message, Toast.LENGTH_SHORT).show();
                }

        }
    }
}
