/*
 * Runs a callback when the Enter key goes down on a view, and consumes that event.
 */
package com.sytedor.phonecontactscall;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ActionCallback callback;

    public EnterKeyListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // ACTION_DOWN of KEYCODE_ENTER
        if (keyEvent.getAction() != 0 || keyCode != 66) {
            // The matching key-up and all other keys return false and reach the view's normal
            // handling.
            return false;
        }
        this.callback.invoke();
        return true;
    }
}
