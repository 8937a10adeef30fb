/*
 * Describes a call log entry for one caller, with callCount starting at 1.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable

/**
 * Every field but phoneNumber and normalizedNumber is var, so the entry can be updated in place,
 * and photoUri alone may be null.
 */
data class CallLogs (var callerName: String = "",
                     val phoneNumber: String = "",
                     var photoUri: String? = "",
                     val normalizedNumber: String = "",
                     var callType: Int = 0,
                     var callTime: String = "",
                     var callCount: Int = 1,
                     var isSaved: Boolean = true): Serializable
