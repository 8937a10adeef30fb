/*
 * Calls onStart, runs target on the IO dispatcher, and then hands its result to onResult back in
 * the caller's context.
 */
package com.sytedor.phonecontactscall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun fetchIpInfoCoroutine(onStart: ActionCallback, onResult: ResultCallback,
                                           target: ActionCallback) {
    onStart.invoke()
    val result = withContext(Dispatchers.IO) { return@withContext target() }
    onResult.invoke(result)
}
