package com.sytedor.phonecontactscall

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity

suspend fun showKeyboard(activity: DeclineActivity, editText: EditText) {
    // Pausing first gives the view a chance to take focus. showSoftInput does nothing for a view
    // that is not focused in an attached window.
    AppUtils.suspendBriefly()
    // Show the keyboard
    with (activity.getSystemService("input_method") as InputMethodManager) {
        showSoftInput(
            editText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
