/*
 * Forwards a call request to the holder's current data source and returns whatever result it
 * fetches.
 */
package com.sytedor.phonecontactscall

suspend fun ContactsCallCoroutine(
    holder: DataSourceHolder,
    request: CallRequest
): CallResult {
    return holder.dataSource.fetch(request)
}
