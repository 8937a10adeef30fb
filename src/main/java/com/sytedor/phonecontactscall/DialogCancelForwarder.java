/*
 * Forwards a dialog's cancel event to the DialogFragment's onCancel, passing the fragment's
 * current dialog rather than the one given, and does nothing when the fragment has none.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelForwarder implements DialogInterface.OnCancelListener {

    public final DialogFragment dialogFragment;

    public DialogCancelForwarder(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override public final void onCancel(DialogInterface dialog) {
        Dialog current = dialogFragment.getDialog();
        if (current != null) {
            dialogFragment.onCancel(current);
        }
    }
}
