/*
 * Handles a tap on one of two SIM choices in a dialog and calls the stored number through the
 * chosen account. Mode 0 records choice 1 and uses the first account. Any other mode records
 * choice 2 and uses the second. The dialog is dismissed before PhoneCallUtils places the call.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.Dialog;
import android.telecom.PhoneAccountHandle;
import android.view.View;

import com.sytedor.phonecontactscall.models.SIMCardAccount;

import java.util.ArrayList;
import java.util.List;

public final class SimAccountSelectListener implements View.OnClickListener {
    public final int mode;
    public final RatingState choiceState;
    public final Dialog dialog;
    public final Activity activity;
    public final String number;
    public final List accounts;

    public SimAccountSelectListener(RatingState choiceState, Dialog dialog, Activity activity, String number, ArrayList accounts, int mode) {
        this.mode = mode;
        this.choiceState = choiceState;
        this.dialog = dialog;
        this.activity = activity;
        this.number = number;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(View view) {
        PhoneAccountHandle handle;
        switch (this.mode) {
            case 0:
                this.choiceState.selectedIndex = 1;
                ActivityUtils.dismissDialog(this.dialog);
                // accounts must hold at least one entry for this branch and two for the other, or
                // get throws IndexOutOfBoundsException.
                handle = ((SIMCardAccount) this.accounts.get(0)).getHandle();
                PhoneCallUtils.placeCall(this.activity, this.number, handle);
                return;
            default:
                this.choiceState.selectedIndex = 2;
                ActivityUtils.dismissDialog(this.dialog);
                handle = ((SIMCardAccount) this.accounts.get(1)).getHandle();
                PhoneCallUtils.placeCall(this.activity, this.number, handle);
                return;
        }
    }
}
