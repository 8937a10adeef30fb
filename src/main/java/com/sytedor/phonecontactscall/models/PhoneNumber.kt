/*
 * Serializable phone number entry; only the number text can be reassigned.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable

data class PhoneNumber(
    var number  : String,
    val type   : Int,
    val label  : String,
):Serializable
