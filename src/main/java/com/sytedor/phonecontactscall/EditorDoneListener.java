/*
 * Runs a callback when the soft keyboard's editor action is IME_ACTION_NEXT, and consumes that
 * action.
 */
package com.sytedor.phonecontactscall;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final ActionCallback doneAction;

    public EditorDoneListener(ActionCallback doneCallback) {
        this.doneAction = doneCallback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action id returns false, so the TextView applies its default handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        this.doneAction.invoke();
        return true;
    }
}
