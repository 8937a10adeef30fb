/*
 * Calling account entry whose Telecom PhoneAccountHandle may be null, with label and number.
 */
package com.sytedor.phonecontactscall.models

import android.telecom.PhoneAccountHandle

data class SIMCardAccount(
    val id        :Int,
    val handle    :PhoneAccountHandle?,
    val label     :String,
    val phoneNumber:String,
)
