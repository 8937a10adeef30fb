/*
 * Asks the input method to show the soft keyboard for a view, but only after AppUtils.awaitResult
 * returns. The class wraps that function as a suspend lambda over a CoroutineScope, so callers
 * expecting that shape can launch it.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun showSoftInputCoroutine(
    activity: Activity,
    view: View
)
    {
        AppUtils.awaitResult()
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        imm.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

/**
 * Runs showSoftInputCoroutine as the suspend lambda Java launches; the continuation argument is not
 * used.
 */
class ShowSoftInputCoroutine(
    val activity: Activity,
    val view: View,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showSoftInputCoroutine(activity, view)
}
