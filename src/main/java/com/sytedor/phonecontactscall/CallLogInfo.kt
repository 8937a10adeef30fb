package com.sytedor.phonecontactscall

/**
 * One call-log row as CallLogTypeLoader reads it; the text columns may be null.
 */
data class CallLogInfo(
    val number: String?,
    val cachedName: String?,
    val normalizedNumber: String?,
    val type: Int,
    val date: Long
)
