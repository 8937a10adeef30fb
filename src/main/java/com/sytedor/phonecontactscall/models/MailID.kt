/*
 * Serializable mail entry: address text with an Int type and a label.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable

data class MailID(
    var mailId: String,
    val type: Int,
    val label: String,
):Serializable
