/*
 * Adapts a CallingActivityAction to a dialog cancel listener: each cancel runs the callback once,
 * whatever dialog is passed.
 */
package com.sytedor.phonecontactscall;

import android.content.DialogInterface;

public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {
    public final ActionCallback callback;

    public CancelListenerAdapter(CallingActivityAction callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.invoke();
    }
}
