package com.sytedor.phonecontactscall

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * Runs showKeyboard for the add-message dialog's input as the suspend lambda Java launches; the
 * continuation argument is not used.
 */
class ShowKeyboardCoroutine(
    val activity: DeclineActivity,
    val binding: AddDataDialogBinding,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showKeyboard(activity, binding.input as EditText)
}
