/*
 * Receives a result for ContactDetailsActivity and reacts according to the type given at
 * construction. Type 0 takes a result list and hands it to a BackgroundTask run through
 * runOnUiThread. Any other type takes a Boolean block outcome: it updates the activity's isBlocked
 * flag, shows a toast and relabels the block control.
 */
package com.sytedor.phonecontactscall;

import android.widget.TextView;

import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import java.util.ArrayList;
import kotlin.Unit;

public final class ContactDetailsCallback implements AddDataResultCallback {
    public final int type;
    public final ContactDetailsActivity activity;
    public final ContactDetailsAdData holder;

    public ContactDetailsCallback(ContactDetailsActivity contactDetailsActivity, ContactDetailsAdData contactDetailsAdData, int i) {
        this.type = i;
        this.activity = contactDetailsActivity;
        this.holder = contactDetailsAdData;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ContactDetailsAdData contactDetailsAdData = this.holder;
        ContactDetailsActivity contactDetailsActivity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 expects obj to be an ArrayList; any other class throws
                // ClassCastException.
                ArrayList arrayList = (ArrayList) obj;
                AppUtils.checkParameterIsNotNull(arrayList, "resultList");
                // Passed to runOnUiThread, so the task runs on the main thread whichever thread
                // invoked this callback.
                contactDetailsActivity.runOnUiThread(new BackgroundTask(arrayList, contactDetailsActivity, contactDetailsAdData, 2));
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // True means the number is now blocked, so the label offers the reverse
                    // action, unblock; false sets the flag back and the label to block.
                    contactDetailsActivity.isBlocked = true;
                    ActivityUtils.showToast(contactDetailsActivity, R.string.number_blocked);
                    ((TextView) contactDetailsAdData.blockText).setText(contactDetailsActivity.getString(R.string.unblock));
                } else {
                    contactDetailsActivity.isBlocked = false;
                    ActivityUtils.showToast(contactDetailsActivity, R.string.number_unblocked);
                    ((TextView) contactDetailsAdData.blockText).setText(contactDetailsActivity.getString(R.string.block));
                }
                return unit;
        }
        return unit;
    }
}
