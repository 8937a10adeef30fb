/*
 * Handles button clicks for MainActivity: modes 0 and 2 dismiss the exit dialog and close the
 * task, while 1 only dismisses it so the user stays. Mode 3 dismisses it, shows a thank-you toast
 * and passes the activity to the rating handler. Any other value asks the update manager to finish
 * installing.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                MainActivity activity0 = activity;
                Dialog it0 = activity0.exitDialog;
                // Mode 0 calls dismiss directly, while modes 1 to 3 go through
                // ActivityUtils.dismissDialog. In both closing modes the dialog is dismissed
                // before finishAffinity.
                if (it0 != null) {
                    it0.dismiss();
                }
                activity0.finishAffinity();
                return;
            }
            case 1: {
                Dialog it1 = activity.exitDialog;
                if (it1 != null) {
                    ActivityUtils.dismissDialog(it1);
                }
                return;
            }
            case 2: {
                MainActivity activity1 = activity;
                Dialog it2 = activity1.exitDialog;
                if (it2 != null) {
                    ActivityUtils.dismissDialog(it2);
                }
                activity1.finishAffinity();
                return;
            }
            case 3: {
                MainActivity activity2 = activity;
                Dialog it3 = activity2.exitDialog;
                if (it3 != null) {
                    ActivityUtils.dismissDialog(it3);
                }
                ActivityUtils.showToast(activity2, R.string.thanks_for_rate);
                EdgeToEdgeHelper.handleRating(activity2);
                return;
            }
            default: {
                AppUpdateManager it4 = activity.appUpdateManager;
                if (it4 != null) {
                    // completeUpdate installs an update that has already downloaded and restarts
                    // the app. With no update manager the click does nothing.
                    it4.completeUpdate();
                    return;
                }
                return;
            }
        }
    }
}
