/*
 * Records one past call for a phone number, and every field has a default, so CallHistory() builds
 * an empty record.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java serialization.
 */
data class CallHistory(val historyID: Long = 0,
                       val phoneNumber: String = "",
                       val normalizedNumber: String = "",
                       val callType: Int = 0,
                       val callTime: String = "",
                       val callDuration: Long = 0) : Serializable
