/*
 * Queries the device call log, optionally limited to one call type, and hands every row read,
 * oldest first, to resultHandler on the main thread. load must run in a coroutine: the query and
 * cursor reading run on the caller's dispatcher, and only the handler call switches to
 * Dispatchers.Main. If either permission is missing, load returns early and the handler is never
 * called.
 */
package com.sytedor.phonecontactscall

import android.Manifest
import android.app.Activity
import android.provider.CallLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallLogTypeLoader(
    val context: Activity,
    val typeFilter: String?,
    val resultHandler: (ArrayList<CallLogInfo>) -> Unit
) {
    suspend fun load() {
        if (!ActivityUtils.hasPermission(context, Manifest.permission.READ_CALL_LOG)) {
            return
        }
        if (!ActivityUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return
        }
        val selectionParam = typeFilter
        val callUri = CallLog.Calls.CONTENT_URI
        val columns = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.CACHED_NORMALIZED_NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE
        )
        // A non-null typeFilter is bound as a query argument rather than placed in the SQL text;
        // for example "2" yields selection "type = ?" with args ["2"], while null leaves both null
        // so rows of all types come back.
        val selectionSql = if (selectionParam != null) "${CallLog.Calls.TYPE} = ?" else null
        val selectionArgs = if (selectionParam != null) arrayOf(selectionParam) else null
        val logs = arrayListOf<CallLogInfo>()
        try {
            // The query may return null, in which case nothing is added and an empty list is still
            // delivered.
            val cursor = context.contentResolver.query(
                callUri,
                columns,
                selectionSql,
                selectionArgs,
                "${CallLog.Calls.DATE} ASC"
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        // One entry per call-log row
                        logs.add(
                            CallLogInfo(
                                it.getString(it.getColumnIndexOrThrow(CallLog.Calls.NUMBER)),
                                it.getString(it.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)),
                                it.getString(it.getColumnIndexOrThrow(CallLog.Calls.CACHED_NORMALIZED_NUMBER)),
                                it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.TYPE)),
                                it.getLong(it.getColumnIndexOrThrow(CallLog.Calls.DATE))
                            )
                        )
                    } while (it.moveToNext())
                }
            }
        } catch (ex: Exception) {
            // Query or read failures are ignored; whatever was collected is delivered.
        }
        withContext(Dispatchers.Main) {
            resultHandler(logs)
        }
    }

}
