/*
 * Calls block with input and returns its result unchanged.
 */
package com.sytedor.phonecontactscall

suspend fun scopedInvoke(
        block: suspend (Any?) -> Any?,
        input: Any?
): Any? = block(input)
