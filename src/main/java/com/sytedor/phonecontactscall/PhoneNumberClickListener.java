/*
 * Reacts to a tap on one phone number in ContactDetailsActivity: type 0 calls it, type 1 sends an
 * SMS, and any other type calls it through PhoneCallUtils.callViaTachyon.
 */
package com.sytedor.phonecontactscall;

import android.view.View;

import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int type;
    public final ContactDetailsActivity activity;
    public final PhoneNumber number;

    public PhoneNumberClickListener(ContactDetailsActivity contactDetailsActivity, PhoneNumber phoneNumber, int i) {
        this.type = i;
        this.activity = contactDetailsActivity;
        this.number = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        PhoneNumber phoneNumber = this.number;
        ContactDetailsActivity contactDetailsActivity = this.activity;
        switch (this.type) {
            case 0:
                // The number is stored on the activity first, and the stored value, not the model,
                // is what startCall receives along with a DialerRoleTask.
                contactDetailsActivity.selectedNumber = phoneNumber.getNumber();
                PhoneCallUtils.startCall(contactDetailsActivity, new DialerRoleTask(contactDetailsActivity, 1), contactDetailsActivity.selectedNumber, true);
                return;
            case 1:
                // The SMS route and the remaining route read the number straight from the model
                // and leave selectedNumber unchanged.
                PhoneCallUtils.sendSms(contactDetailsActivity, phoneNumber.getNumber());
                return;
            default:
                PhoneCallUtils.callViaTachyon(contactDetailsActivity, phoneNumber.getNumber());
                return;
        }
    }
}
