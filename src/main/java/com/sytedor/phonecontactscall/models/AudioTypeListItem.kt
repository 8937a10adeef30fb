/*
 * Holds one selectable audio option for a list, with an optional image.
 */
package com.sytedor.phonecontactscall.models

data class AudioTypeListItem (
    val id: Int, val name: String, val image: Int? = null, var selected: Boolean = false)
