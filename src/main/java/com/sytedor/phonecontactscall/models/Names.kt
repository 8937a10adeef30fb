/*
 * Serializable pair of first and last name strings, both required.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable

data class Names(
    val firstName:String,
    val lastName:String,
):Serializable
