/*
 * Holds a title, a description and an optional icon as one immutable value.
 */
package com.sytedor.phonecontactscall.models

import android.graphics.drawable.Icon

data class MissedCallNotifierTaskData(
    val title: String,
    val description: String,
    val icon: Icon?
)
