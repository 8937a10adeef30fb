/*
 * Static helpers for the dialer: listing accounts and SIMs through AccountManager and
 * TelecomManager, formatting call durations and timers, reading contact numbers, and starting
 * calls, SMS, video calls and the torch. Placing a call passes a permission name and a handler
 * object to ActivityUtils.requestPermission: startCall asks for READ_PHONE_STATE with a
 * SimCheckAction, which can come back to the two-argument makeCall, and that either asks for
 * READ_PHONE_STATE again through a ResultDispatcher or falls to callNumber, which asks for
 * CALL_PHONE. The aliases at the end forward to these same helpers.
 */
package com.sytedor.phonecontactscall

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.PhoneAccountHandle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.models.PhoneNumber
import com.sytedor.phonecontactscall.models.SIMCardAccount

import java.util.Locale

object PhoneCallUtils {

    /**
     * Maps each dial-pad character to an int; the ten digits map to their own value, '*' to 10 and
     * '#' to 11, and any other character has no entry.
     */
    @JvmField
    val keyToDigit = hashMapOf(
        '1' to 1,
        '2' to 2,
        '3' to 3,
        '4' to 4,
        '5' to 5,
        '6' to 6,
        '7' to 7,
        '8' to 8,
        '9' to 9,
        '#' to 11,
        '*' to 10,
        '0' to 0
    )


    @JvmStatic
    fun collectAccounts(activity: FragmentActivity, callback: AddDataResultCallback) {
        // The list starts with a fixed "Phone" account, so the callback never gets an empty list;
        // only accounts of type "com.google" are added after it.
        val accountsByType = AccountManager.get(activity).accounts
        val accounts = ArrayList<Account>()
        accounts.add(Account("Phone", "Phone"))
        if (accountsByType.isNotEmpty()) {
            val googleAccounts: MutableList<Account> = ArrayList()
            for (account in accountsByType) {
                if (account.type == "com.google") {
                    googleAccounts.add(account)
                }
            }
            accounts.addAll(googleAccounts)
        }
        callback.invoke(accounts)
    }

    @JvmStatic
    fun hasMultipleSims(activity: Activity): Boolean {
        var hasMultipleSims = false
        try {
            // More than one call-capable phone account counts as multiple SIMs; any exception is
            // swallowed and the answer is false.
            if (ActivityUtils.getTelecomManager(activity).callCapablePhoneAccounts.size > 1) {
                hasMultipleSims = true
            }
        } catch (ignored: Exception) {
        }
        return hasMultipleSims
    }

    @JvmStatic
    fun getSimCardAccounts(activity: Activity): ArrayList<SIMCardAccount> {
        val simCardAccounts = ArrayList<SIMCardAccount>()
        try {
            var index = 0
            // SIMs are numbered from 1 in the order TelecomManager returns them; if an exception
            // is thrown partway, the accounts gathered so far are still returned.
            for (accountHandle in ActivityUtils.getTelecomManager(activity).callCapablePhoneAccounts) {
                val counter = index + 1
                val account = ActivityUtils.getTelecomManager(activity)
                    .getPhoneAccount(accountHandle)
                var simName = account.label.toString()
                var simNumber = account.address.toString()
                // An address such as "tel:123" is stripped and URI-decoded to "123"; a bare "tel:"
                // becomes an empty number through the removePrefix below.
                if (simNumber.startsWith("tel:") &&
                    simNumber.removePrefix("tel:").isNotEmpty()
                ) {
                    simNumber = Uri.decode(simNumber.removePrefix("tel:"))
                }
                simCardAccounts.add(
                    SIMCardAccount(
                        counter,
                        account.accountHandle,
                        simName,
                        simNumber.removePrefix("tel:")
                    )
                )
                index = counter
            }
        } catch (ignored: Exception) {
        }
        return simCardAccounts
    }


    @JvmStatic
    fun formatCallDuration(timer: Long): String {
        // Only nonzero parts are written and plurals follow the count: 3725 gives "1 hr 2 mins 5
        // secs", 60 gives "1 min", and 0 gives an empty string after the trim.
        val hours = timer / 3600
        val minutes = timer % 3600 / 60
        val seconds = timer % 60
        val s = StringBuilder()
        if (hours > 0) {
            s.append("$hours hr${if (hours > 1) "s" else ""} ")
        }
        if (minutes > 0) {
            s.append("$minutes min${if (minutes > 1) "s" else ""} ")
        }
        if (seconds > 0) {
            s.append("$seconds sec${if (seconds > 1) "s" else ""}")
        }
        val duration = s.toString().trim()
        Log.e("PhoneDialer----", "getCallDuration: $duration")
        return duration
    }

    @JvmStatic
    fun getCallTypeIcon(type: Int): Int {
        return when (type) {
            CallLog.Calls.INCOMING_TYPE -> R.drawable.ic_incoming_call
            CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_outgoing_call
            CallLog.Calls.MISSED_TYPE -> R.drawable.ic_missed_calls
            else -> R.drawable.ic_call_not_connected
        }
    }

    @JvmStatic
    fun formatTimer(totalSeconds: Int): String {
        // Minutes and seconds are always two digits and hours appear only from one hour up: 65
        // gives "01:05", 3725 gives "01:02:05".
        val stringBuilder = StringBuilder(8)
        val sh = totalSeconds / 3600
        val sm = totalSeconds % 3600 / 60
        val ss = totalSeconds % 60

        if (totalSeconds >= 3600) {
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", sh))
            stringBuilder.append(":")
        }
        val formattedTime =
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", sm)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", ss)).toString()
        return formattedTime
    }

    @JvmStatic
    fun getDisplayName(contacts: Contacts): String {
        // The name falls back to the first number and then to "(Unknown)".
        if (contacts.contactName.isNotEmpty()) {
            return contacts.contactName
        }
        if (contacts.contactNumList.isNotEmpty()) {
            return contacts.contactNumList[0].number
        }
        return "(Unknown)"
    }

    @JvmStatic
    fun getFirstNumber(contacts: Contacts): String {
        if (contacts.contactNumList.isNotEmpty()) {
            return contacts.contactNumList[0].number
        }

        return ""
    }

    @JvmStatic
    fun getPhoneTypeLabel(type: Int): String {
        return when (type) {
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> "Work"
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> "Home"
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> "Work Fax"
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> "Home Fax"
            ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> "Pager"
            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER -> "Other"
            ContactsContract.CommonDataKinds.Phone.TYPE_MAIN -> "Main"
            else -> "Mobile"
        }
    }

    @JvmStatic
    fun containsNumber(contacts: Contacts, searchString: String): Boolean {
        // A plain substring test on each stored number, so "555" does not match a number saved as
        // "5-55".
        for (numObject: PhoneNumber in contacts.contactNumList) {
            if (numObject.number.contains(searchString, false)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun startCall(activity: Activity, callback: ActionCallback, callNumber: String, showDialog: Boolean) {
        // An empty number only shows a toast and asks for no permission.
        if (callNumber.isNotEmpty()) {
            ActivityUtils.requestPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE,
                SimCheckAction(activity, callback, callNumber, showDialog)
            )
        } else {
            ActivityUtils.showToast(activity, R.string.enter_number_to_make_call)
        }
    }

    @JvmStatic
    fun callNumber(context: Context, number: String, simCardAccountHandle: PhoneAccountHandle?) {
        ActivityUtils.requestPermission(
            context,
            Manifest.permission.CALL_PHONE,
            CallActionHandler(number, simCardAccountHandle, context, 5)
        )
    }

    @JvmStatic
    fun makeCall(activity: Activity, number: String) {
        // As the default dialer, the number goes to a ResultDispatcher behind a READ_PHONE_STATE
        // request; otherwise the call goes through callNumber with no SIM chosen.
        if (ActivityUtils.isDefaultDialer(activity)) {
            val dispatcher = ResultDispatcher(10, activity, number)
            ActivityUtils.requestPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE,
                CallActionHandler(activity, null, dispatcher, 3)
            )
        } else {
            callNumber(activity, number, null)
        }
    }

    @JvmStatic
    fun sendSms(activity: Activity, number: String) {
        Log.e("PhoneDialer----", "sendSMS: $number")

        val intent = Intent(Intent.ACTION_SENDTO)
        // Joining a one-element list leaves the number unchanged, giving an smsto URI with one
        // recipient.
        intent.data = Uri.fromParts("smsto", TextUtils.join(";", listOf(number)), null)
        ActivityUtils.startActivitySafely(activity, intent)
    }

    @JvmStatic
    fun callViaTachyon(context: FragmentActivity, number: String) {
        // Targets the Google video-calling app by explicit class name; launching goes through
        // startActivitySafely.
        val intent = Intent()
        intent.setAction("com.google.android.apps.tachyon.action.CALL")
        intent.setClassName(
            "com.google.android.apps.tachyon",
            "com.google.android.apps.tachyon.ExternalCallActivity"
        )
        intent.setData(Uri.parse("tel:$number"))
        ActivityUtils.startActivitySafely(context, intent)
    }

    @JvmStatic
    fun turnTorchOff(context: Context) {
        val systemService = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Only the first camera in the list is used, and camera errors are printed without
            // being rethrown.
            if (systemService.getCameraIdList().isNotEmpty()) {
                systemService.setTorchMode(systemService.getCameraIdList().get(0), false)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e2: java.lang.IllegalArgumentException) {
            e2.printStackTrace()
        }
    }

    @JvmStatic
    fun turnTorchOn(context: Context) {
        val systemService = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Same as turnTorchOff but switches the first camera's torch on.
            if (systemService.getCameraIdList().isNotEmpty()) {
                systemService.setTorchMode(systemService.getCameraIdList().get(0), true)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e2: java.lang.IllegalArgumentException) {
            e2.printStackTrace()
        }
    }

    // The same helpers under the names other callers use.
    @JvmStatic
    fun placeCall(context: Context, number: String, simCardAccountHandle: PhoneAccountHandle?) =
        callNumber(context, number, simCardAccountHandle)

    @JvmStatic
    fun placeCall(activity: Activity, callback: ActionCallback, callNumber: String, showDialog: Boolean) =
        startCall(activity, callback, callNumber, showDialog)

    /**
     * Unlike the two-argument makeCall, this overload goes through startCall with its SIM and
     * default-dialer checks.
     */
    @JvmStatic
    fun makeCall(activity: Activity, callback: ActionCallback, callNumber: String, showDialog: Boolean) =
        startCall(activity, callback, callNumber, showDialog)

    @JvmStatic
    fun sendMessage(activity: Activity, number: String) = sendSms(activity, number)

    @JvmStatic
    fun startVideoCall(context: FragmentActivity, number: String) = callViaTachyon(context, number)

    /**
     * Forwards straight to collectAccounts; no permission is requested here.
     */
    @JvmStatic
    fun runWithPermission(activity: FragmentActivity, callback: AddDataResultCallback) =
        collectAccounts(activity, callback)

    @JvmStatic
    fun loadContactAccounts(activity: FragmentActivity, callback: AddDataResultCallback) =
        collectAccounts(activity, callback)

    @JvmStatic
    fun getFirstNumber2(contacts: Contacts): String = getFirstNumber(contacts)
}
