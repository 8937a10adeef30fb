/*
 * Builds or refreshes the call notification by first looking up the call's contact and then
 * handing it to a CallNotificationUpdater. The updater receives this notifier, the call, the
 * state-change flag and a mode of 0 on Android 12 (S) and above or 1 below.
 */
package com.sytedor.phonecontactscall

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.telecom.Call
import com.sytedor.phonecontactscall.helpers.CallContactAvatarHelper
import com.sytedor.phonecontactscall.helpers.CallManager
import com.sytedor.phonecontactscall.helpers.CallDetailsKt.getCallContact

class CallNotifier(val mContext: Context) {

    @JvmField
    val notificationManager =
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val avatarHelper = CallContactAvatarHelper(mContext)

    @JvmOverloads
    fun showCallNotification(callStateChanged: Boolean = false, call: Call? = CallManager.getPrimaryCall()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // An explicit null from a caller still falls back to the current primary call, not
            // only the default argument.
            val primerCall = call ?: CallManager.getPrimaryCall()
            getCallContact(
                primerCall,
                CallNotificationUpdater(this, primerCall, callStateChanged, 0)
            )
        } else {
            val activeCall = call ?: CallManager.getPrimaryCall()
            getCallContact(
                activeCall,
                CallNotificationUpdater(this, activeCall, callStateChanged, 1)
            )
        }
    }
}
