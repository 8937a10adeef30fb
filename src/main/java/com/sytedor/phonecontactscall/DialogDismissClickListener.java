/*
 * Closes one of MainActivity's two notification bottom sheets and then runs the supplied action.
 * Modes 0 and 1 close notificationDialog, and every other value closes secondNotificationDialog.
 */
package com.sytedor.phonecontactscall;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Runs after the sheet closes; a NotificationSettingsAction fits this type.
     */
    public final ActionCallback action;
    public final int mode;

    public DialogDismissClickListener(MainActivity activity, ActionCallback action, int i) {
        this.mode = i;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        // The sheet is dismissed before the action runs, and the action runs even when the sheet
        // field is null, so each click fires it exactly once.
        switch (mode) {
            case 0: {
                BottomSheetDialog it0 = activity.notificationDialog;
                if (it0 != null) {
                    ActivityUtils.dismissDialog(it0);
                }
                action.invoke();
                return;
            }
            case 1: {
                BottomSheetDialog it1 = activity.notificationDialog;
                if (it1 != null) {
                    ActivityUtils.dismissDialog(it1);
                }
                action.invoke();
                return;
            }
            case 2: {
                BottomSheetDialog it2 = activity.secondNotificationDialog;
                if (it2 != null) {
                    ActivityUtils.dismissDialog(it2);
                }
                action.invoke();
                return;
            }
            default: {
                BottomSheetDialog it3 = activity.secondNotificationDialog;
                if (it3 != null) {
                    ActivityUtils.dismissDialog(it3);
                }
                action.invoke();
                return;
            }
        }
    }
}
