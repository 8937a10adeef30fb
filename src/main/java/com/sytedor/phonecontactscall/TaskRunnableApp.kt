/*
 * Runs small UI jobs against a screen, fragment, holder or service, with the job's data in
 * argument. Cases 0–2 raise the keyboard on add-contact fields. Case 5 fills a contact row. Cases
 * 8–9 update the in-call screen. Cases 10, 16 and 22 toggle the empty-list view of the call log,
 * contacts and favourites. Case 26 feeds digits to the dialer page, and case 27 sets the QR image.
 * Every case that reads a nullable binding or fragment skips its work when that value is null, so
 * a job that runs after its view is gone does nothing.
 */
package com.sytedor.phonecontactscall

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.graphics.Bitmap
import android.telecom.Call
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.sytedor.phonecontactscall.helpers.CallManager
import com.sytedor.phonecontactscall.helpers.TwoCalls
import com.sytedor.phonecontactscall.helpers.services.CallService
import com.sytedor.phonecontactscall.models.CurrentCallDetails
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import com.sytedor.phonecontactscall.ui.activity.BlockActivity
import com.sytedor.phonecontactscall.ui.activity.CallingActivity
import com.sytedor.phonecontactscall.ui.activity.MainActivity
import com.sytedor.phonecontactscall.ui.activity.QRActivity

/**
 * One Runnable serves many jobs, chosen by taskId. The target and argument are cast to the types
 * that id expects, so a mismatched pair throws ClassCastException when the task runs. An id with
 * no case does nothing. The merged class's library cases are in TaskRunnableLibraryCases.kt.
 */
class TaskRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val imm = (target as AddContactActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is shown as an implicit request that the system may dismiss on its
                // own.
                imm.showSoftInput((argument as ContactListBinding).searchInput, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val imm2 = (target as AddContactActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The flag 1 is the value of SHOW_IMPLICIT, so this request works as in case 0;
                // case 2 below does the same for the e-mail field.
                imm2.showSoftInput((argument as NumberViewHolder).numberField, 1)
            }
            2 -> {
                val imm3 = (target as AddContactActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm3.showSoftInput((argument as MailViewHolder).mailField, 1)
            }
            5 -> {
                val holder = target as ContactViewHolder
                // The placeholder name "(Unknown)" gets "#" as its letter, and any other name gets
                // its first character upper-cased, so "anna" shows "A". An empty name makes
                // first() throw NoSuchElementException.
                holder.nameLetter.text = if (argument as String == "(Unknown)") "#" else argument.first().toString().uppercase()
                holder.nameText.text = argument
            }
            6 -> {
                (target as BlockActivity).refreshAdsList(argument as ActivityBlockBinding)
            }
            7 -> CallService.notifyCallRemoved(target as CallService, argument as Call)
            8 -> {
                val halves = CallManager.getCompanion()
                val handler = halves.phoneState
                // This is true only while the phone state is TwoCalls and its primary call is
                // non-null and in STATE_RINGING; any other state gives false.
                val primaryMatches = if (handler is TwoCalls) {
                    val parsed = halves.primaryCall
                    parsed != null && CallDetailsFormatter.getCallState(parsed) == Call.STATE_RINGING
                } else false
                val context = target as CallingActivity
                val number = argument as String
                if (primaryMatches) context.updateNumber(number) else context.updateNumber(number)
            }
            9 -> {
                val captured = (target as CallingActivity).binding
                // Both the activity's binding and its addPhoneText view may be null, and either
                // one skips the update.
                if (captured != null) {
                    val view = captured.addPhoneText
                    if (view != null) {
                        val details = argument as CurrentCallDetails
                        // The name wins, then the number, then the placeholder, so an empty name
                        // with number "123" shows "123", and both empty show "(Unknown)".
                        view.text = if (details.name.length > 0) details.name else if (details.number.length > 0) details.number else "(Unknown)"
                    }
                }
            }
            10 -> {
                val captured = (target as CallDetailsFragment).binding
                if (captured != null) {
                    // An empty list shows the no-data container and any entries hide it. A null
                    // binding skips the update entirely.
                    if ((argument as ArrayList<*>).isEmpty()) ActivityUtils.showView((captured.secondary as LayoutBinding).container as LinearLayout)
                    else ActivityUtils.hideView((captured.secondary as LayoutBinding).container as LinearLayout)
                }
            }
            16 -> {
                val captured = (target as ContactsFragment).binding
                if (captured != null) {
                    // The no-data view shows for an empty list and hides once there are entries.
                    if ((argument as ArrayList<*>).isEmpty()) ActivityUtils.showView((captured.layout as LayoutBinding).container as LinearLayout)
                    else ActivityUtils.hideView((captured.layout as LayoutBinding).container as LinearLayout)
                }
            }
            21 -> {
                val fragment = target as FavoriteFragment
                val favoriteBinding = fragment.binding
                // Without a binding the favourites are not shown; argument must be the fragment's
                // activity.
                if (favoriteBinding != null) {
                    fragment.showContacts(favoriteBinding, argument as FragmentActivity)
                }
            }
            // This is the favourites' version of the empty-list toggle, reached through
            // noDataLayout.
            22 -> {
                val captured = (target as FavoriteFragment).binding
                if (captured != null) {
                    val c = captured.noDataLayout as LayoutBinding
                    if ((argument as ArrayList<*>).isEmpty()) ActivityUtils.showView(c.container as LinearLayout)
                    else ActivityUtils.hideView(c.container as LinearLayout)
                }
            }
            26 -> {
                // The lookup gives null when the pager has not yet created the dialer page, and
                // then the digits are dropped.
                val fragment2 = (target as MainActivity).supportFragmentManager.findFragmentByTag("f1") as DialerFragment?
                if (fragment2 != null) {
                    val extra = argument as String
                    val child = fragment2.binding
                    if (child != null) {
                        // numberBuilder is static and shared by every DialerFragment, so clearing
                        // it first means the digits start from empty before appendDigits adds
                        // extra.
                        DialerFragment.numberBuilder.clear()
                        fragment2.appendDigits(child, extra)
                    }
                }
            }
            // A null bitmap clears the image.
            27 -> {
                ((target as ImageHolder).qrImage as ImageView).setImageBitmap(argument as Bitmap?)
            }
        }
    }
}
