package com.sytedor.phonecontactscall

suspend inline fun fetchIpInfoCoroutine(onStart: ActionCallback, onResult: ResultCallback,
                                           target: ActionCallback) {
    // onStart runs before the switch to the background dispatcher. onResult runs only if target
    // returns, not if it throws.
    onStart.invoke()
    val result = switchContext(DispatcherProvider.background) { return@switchContext target() }
    onResult.invoke(result)
}
