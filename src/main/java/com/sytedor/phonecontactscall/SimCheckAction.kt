/*
 * Decides how a call continues after the READ_PHONE_STATE step started by
 * PhoneCallUtils.startCall. With no SIM it shows a toast; when a dialog is wanted and the app is
 * not the default dialer it shows a dialog whose two buttons share one CallActionHandler; with
 * several SIMs it opens an account picker; otherwise it calls the two-argument
 * PhoneCallUtils.makeCall.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.app.Dialog
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class SimCheckAction(
    val activity: Activity,
    val callback: ActionCallback,
    val number: String,
    val showDialog: Boolean
) : AddDataResultCallback {
    override fun invoke(obj: Any?) {
        val telephonyManager = activity.getSystemService("phone") as TelephonyManager
        var simAvailable = false
        try {
            // Any SIM state other than absent, unknown included, counts as available; an exception
            // leaves it unavailable.
            if (telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT) {
                simAvailable = true
            }
        } catch (e: Exception) {
        }

        if (!simAvailable) {
            ActivityUtils.showToast(activity, R.string.no_sim_inserted)
        } else if (showDialog && !ActivityUtils.isDefaultDialer(activity)) {
            val handler = CallActionHandler(callback, activity, number, 4)
            // Both buttons are looked up before use, and a layout lacking one fails with an
            // exception naming the missing view id.
            val inflate = activity.getLayoutInflater().inflate(R.layout.custom_set_default_dialog, null as ViewGroup?, false)
            val textView: TextView? = inflate.findViewById(R.id.cancelText)
            if (textView == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(R.id.cancelText)
                )
            }
            val textView2: TextView? = inflate.findViewById(R.id.okText)
            if (textView2 == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(R.id.okText)
                )
            }
            val linearLayout = inflate as LinearLayout
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.setCancelable(true)
            val window = dialog.getWindow()
            if (window != null) {
                WindowHelper.setBackgroundColor(0, window)
            }
            dialog.setContentView(linearLayout)
            ActivityUtils.showDialog(dialog)
            // Both buttons pass the dialog and the same handler, differing only in the code given
            // to DialogButtonListener.
            textView.setOnClickListener(DialogButtonListener(dialog, handler, 1))
            textView2.setOnClickListener(DialogButtonListener(dialog, handler, 0))
        } else if (PhoneCallUtils.hasMultipleSims(activity)) {
            val simCardAccounts = PhoneCallUtils.getSimCardAccounts(activity)
            // If no SIM account could be read, nothing happens and no call is placed.
            if (simCardAccounts.isNotEmpty()) {
                ActivityUtils.showAccountPicker(activity, simCardAccounts, number)
            }
        } else {
            PhoneCallUtils.makeCall(activity, number)
        }
    }
}
