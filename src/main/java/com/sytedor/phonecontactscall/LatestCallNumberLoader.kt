package com.sytedor.phonecontactscall

import android.Manifest
import android.content.Context
import android.provider.CallLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatestCallNumberLoader(
    val context: Context,
    val resultHandler: (String) -> Any?
) : suspend (CoroutineScope) -> Unit {
    // Java builds the loader like a suspend lambda, with a trailing continuation that is not used.
    constructor(context: Context, resultHandler: (String) -> Any?, continuation: Continuation<*>?) :
        this(context, resultHandler)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * If a permission is missing, this returns without calling resultHandler.
     */
    suspend fun load() {
        if (!ActivityUtils.hasPermission(context, Manifest.permission.READ_CALL_LOG)) {
            return
        }
        if (!ActivityUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return
        }

        // Stays empty when there are no calls, the number is null, or the query fails.
        var latestNumber = ""
        val callUri = CallLog.Calls.CONTENT_URI
        val columns = arrayOf(CallLog.Calls.NUMBER)
        try {
            // Rows are sorted newest first, so only the newest row is read and the loop runs at
            // most once.
            val cursor = context.contentResolver.query(
                callUri, columns, null, null,
                "${CallLog.Calls.DATE} DESC"
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        val phoneNumber = it.getString(it.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
                        latestNumber = phoneNumber ?: ""
                        break
                    } while (it.moveToNext())
                }
            }
        } catch (ex: Exception) {
            // Query or read failures are ignored; the empty number is delivered.
        }
        withContext(Dispatchers.Main) {
            resultHandler(latestNumber)
        }
    }

}
