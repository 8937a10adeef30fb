package com.sytedor.phonecontactscall;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Despite its name, this listener reacts only to the Next action.
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final ActionCallback doneAction;

    public EditorDoneListener(ActionCallback doneCallback) {
        this.doneAction = doneCallback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId != 5) {
            return false;
        }
        this.doneAction.invoke();
        // Returning true consumes the action, so the IME does not apply its default Next handling.
        return true;
    }
}
