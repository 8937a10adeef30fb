/*
 * Adapts a CallingActivityAction to a dialog dismiss listener, running the callback once per
 * dismiss, whatever dialog is passed.
 */
package com.sytedor.phonecontactscall;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final ActionCallback callback;

    public DismissListenerAdapter(CallingActivityAction callback) {

        super();
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        callback.invoke();
    }
}
