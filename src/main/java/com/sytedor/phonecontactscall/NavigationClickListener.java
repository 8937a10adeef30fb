/*
 * Holds only the activity and a type number, and reads the activity's dialog field when clicked
 * rather than when built, so a dialog created after this listener is still found.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;

/**
 * DeclineActivity's clicks: type 0 dismisses the add/edit dialog, any other type closes the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final DeclineActivity activity;

    public NavigationClickListener(DeclineActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeclineActivity declineActivity = this.activity;
        switch (this.type) {
            case 0:
                Dialog dialog = declineActivity.addDataDialog;
                // addDataDialog stays null until the dialog has been built, so a click before then
                // does nothing.
                if (dialog != null) {
                    ActivityUtils.dismissDialog(dialog);
                }
                return;
            // Every type other than 0, not only 1, finishes the activity.
            default:
                declineActivity.finish();
                return;
        }
    }
}
