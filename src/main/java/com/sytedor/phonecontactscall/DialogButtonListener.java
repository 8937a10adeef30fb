/*
 * Click handler that dismisses a dialog and then reports the choice to a callback: mode 0 passes
 * true, any other mode passes false.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final AddDataResultCallback callback;

    public DialogButtonListener(Dialog dialog, CallActionHandler callActionHandler, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        // The constructor takes a CallActionHandler and stores it as the AddDataResultCallback
        // that receives the Boolean result.
        this.callback = callActionHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityUtils.dismissDialog(this.dialog);
                this.callback.invoke(Boolean.valueOf(true));
                return;
            default:
                ActivityUtils.dismissDialog(this.dialog);
                this.callback.invoke(Boolean.valueOf(false));
                return;
        }
    }
}
