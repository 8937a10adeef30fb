package com.sytedor.phonecontactscall;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

/**
 * actionId 0 dismisses the loading dialog. Any other value handles back press by logging it and
 * finishing the activity.
 */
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
        VoidResult unit = VoidResult.INSTANCE;
        AddContactActivity addContactActivity = this.activity;
        switch (i) {
            case 0:
                VoidResult unit2 = (VoidResult) obj;
                ActivityUtils.dismissDialog(addContactActivity.loadingDialog);
                break;
            default:
                BackPressedScope backPressedScope = (BackPressedScope) obj;
                int i2 = AddContactActivity.defaultMode;
                Log.e("PhoneDialer----", "AddContactActOnBck");
                FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                // The analytics event is skipped while analytics is not initialised. The activity
                // finishes either way.
                if (firebaseAnalytics != null) {
                    StringUtils2.logEvent(firebaseAnalytics, "AddContactActOnBck");
                }
                addContactActivity.finish();
                break;
        }
        return unit;
    }
}
