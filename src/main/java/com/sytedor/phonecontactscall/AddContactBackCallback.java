/*
 * Acts as a one-argument callback bound to an AddContactActivity, with actionId choosing what it
 * does. Action 0 dismisses the activity's loading dialog. Any other value treats the argument as
 * the back-press callback, logs the press and finishes the activity. Every call returns
 * Unit.INSTANCE, whichever branch runs.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import kotlin.Unit;

public final class AddContactBackCallback implements AddDataResultCallback {
    public final int actionId;
    public final AddContactActivity activity;

    public AddContactBackCallback(AddContactActivity addContactActivity, int i) {
        this.actionId = i;
        this.activity = addContactActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        AddContactActivity addContactActivity = this.activity;
        switch (i) {
            case 0:
                // The cast only checks the argument's type, so a non-Unit argument throws
                // ClassCastException before the dialog is dismissed.
                Unit unit2 = (Unit) obj;
                ActivityUtils.dismissDialog(addContactActivity.loadingDialog);
                break;
            default:
                OnBackPressedCallback backPressedScope = (OnBackPressedCallback) obj;
                Log.e("PhoneDialer----", "AddContactActOnBck");
                FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                // When the shared analytics instance is null, the logcat line is the only record
                // of the press.
                if (firebaseAnalytics != null) {
                    StringUtils2.logEvent(firebaseAnalytics, "AddContactActOnBck");
                }
                addContactActivity.finish();
                break;
        }
        return unit;
    }
}
