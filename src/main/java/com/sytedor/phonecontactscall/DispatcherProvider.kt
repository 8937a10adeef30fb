package com.sytedor.phonecontactscall

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that network and disk work runs on.
 */
object DispatcherProvider {
    val background: CoroutineDispatcher
        get() = Dispatchers.IO
}

/**
 * Runs block on context and returns its result to the calling coroutine.
 */
suspend fun <T> switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
