/*
 * Top-level Kotlin functions that forward, one call each, to static helpers in ActivityUtils and
 * StringUtils2, so Kotlin code can call them as plain functions. Apart from the Android 10 version
 * check, none adds logic of its own.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * This context with the saved app language.
 */
fun Context.applyAppLocale(): Context = ActivityUtils.wrapContext(this)

fun loadingDialog(activity: Activity): Dialog = ActivityUtils.createLoadingDialog(activity)

fun showLoadingDialog(dialog: Dialog?) {
    ActivityUtils.showDialog(dialog)
}

fun logEvent(firebaseAnalytics: FirebaseAnalytics, name: String) {
    StringUtils2.logEvent(firebaseAnalytics, name)
}

fun runInBackground(task: ActionCallback) {
    ActivityUtils.runInBackground(task)
}

/**
 * ContentResolver.loadThumbnail exists from Android 10.
 */
fun isThumbnailLoadingSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
