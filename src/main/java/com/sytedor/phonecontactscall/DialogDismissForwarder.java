/*
 * Forwards a dialog's dismiss event to the DialogFragment's onDismiss, passing the fragment's
 * current dialog rather than the one given, and does nothing when the fragment has none.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {

    public final DialogFragment dialogFragment;

    public DialogDismissForwarder(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override public final void onDismiss(DialogInterface dialog) {
        Dialog current = dialogFragment.getDialog();
        if (current != null) {
            dialogFragment.onDismiss(current);
        }
    }
}
