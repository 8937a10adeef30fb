/*
 * Handles two kinds of result for ContactDetailsActivity, picked by the type given at
 * construction. Type 0 acts as a back-press handler: it logs, records an analytics event and
 * finishes the activity. Any other type takes a Boolean contact-deletion result. On success it
 * shows a toast and finishes; on failure it shows a failure toast and stays open.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import kotlin.Unit;

public final class ContactDetailsResultCallback2 implements AddDataResultCallback {
    public final int type;
    public final ContactDetailsActivity activity;

    public ContactDetailsResultCallback2(ContactDetailsActivity contactDetailsActivity, int i) {
        this.type = i;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Activity activity2 = this.activity;
        switch (this.type) {
            case 0:
                OnBackPressedCallback backPressedScope = (OnBackPressedCallback) obj;
                // Type 0 expects obj to be the OnBackPressedCallback; a null value is rejected
                // before anything else runs.
                AppUtils.checkParameterIsNotNull(backPressedScope, "$this$addCallback");
                Log.e("PhoneDialer----", "ContactDtlActOnBck");
                FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                // When the static DialerApplication.firebaseAnalytics is null the event is
                // skipped, but the activity still finishes.
                if (firebaseAnalytics != null) {
                    StringUtils2.logEvent(firebaseAnalytics, "ContactDtlActOnBck");
                }
                activity2.finish();
                break;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    // Raises the static SearchActivity.needsContactsLoad flag before finishing; a
                    // failed deletion leaves the flag unchanged.
                    SearchActivity.needsContactsLoad = true;
                    ActivityUtils.showToast(activity2, R.string.contact_deleted);
                    activity2.finish();
                } else {
                    ActivityUtils.showToast(activity2, R.string.cant_delete_contact);
                }
                return unit;
        }
        return unit;
    }
}
