/*
 * Hands the list and this target to ListDispatcher with EdgeToEdgeHelper's shared instance.
 */
package com.sytedor.phonecontactscall

suspend fun ListTarget.dispatchList(list: List<*>) {
    ListDispatcher.dispatch(EdgeToEdgeHelper.instance, list, this)
}
