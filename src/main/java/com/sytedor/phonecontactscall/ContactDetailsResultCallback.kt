/*
 * Handles the result returned to ContactDetailsActivity from a launched screen, with behaviour
 * chosen by the type given at construction. Type 0 ignores the result and places a call to the
 * activity's selectedNumber. Any other type, on RESULT_OK, reads a Contacts model from the
 * returned intent, stores it on the activity and rebinds the details view.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.sytedor.phonecontactscall.PhoneCallUtils.startCall
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity
import androidx.activity.result.ActivityResult

class ContactDetailsResultCallback(val activity: ContactDetailsActivity, val type: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(type){
            0->{
                // The result code is not checked here, so the call starts however the launched
                // screen closed.
                startCall(activity, ActivityInitializer(4), activity.selectedNumber, false)
            }
            else->{
                if(result.resultCode == Activity.RESULT_OK){
                    var contactModel :Contacts?=null
                    val intent = result.data
                    if (intent != null) {
                        // From TIRAMISU the lookup goes through IntentHelper; older
                        // releases read the "contactModel" Serializable extra directly.
                        contactModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentHelper.getContactModel(intent) as Contacts?
                        } else {
                            intent.getSerializableExtra("contactModel") as? Contacts
                        }
                    }
                    activity.contact = contactModel as Contacts
                    // Rebinding happens only while the activity still holds a binding.
                    activity.binding?.let { activity.bindContactDetails( it , true) }
                }
            }
        }
    }
}
