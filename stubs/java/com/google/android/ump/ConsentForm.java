// Stand-in for the User Messaging Platform's ConsentForm: only its dismissal listener is used.
// Not the SDK.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
