/*
 * Dismisses the given dialog through ActivityUtils when the back key is released; both modes take
 * the same path.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;


public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Dialog dialog;

    public DialogBackKeyListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Dismiss on release of the back key
        if (this.mode == 0) {
            if (keyCode == 4 && keyEvent.getAction() == 1) {
                ActivityUtils.dismissDialog(this.dialog);
            }
        } else {
            if (keyCode == 4 && keyEvent.getAction() == 1) {
                ActivityUtils.dismissDialog(this.dialog);
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // after the dismiss.
        return false;
    }
}
