package com.sytedor.phonecontactscall

import android.view.View

/**
 * Visibility shorthands of the list rows.
 */
fun View.show() {
    ActivityUtils.show(this)
}

fun View.hide() {
    ActivityUtils.hide(this)
}

fun View.visible() {
    ActivityUtils.show(this)
}

fun View.gone() {
    ActivityUtils.hide(this)
}

/**
 * The first character of this text, as a string.
 */
fun String.firstChar(): String = first().toString()
