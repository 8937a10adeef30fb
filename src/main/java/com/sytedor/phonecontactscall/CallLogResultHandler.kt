/*
 * Handles the result of an activity launched from the call log details screen, choosing its action
 * by the type fixed at construction. Each instance serves one launch purpose and reaches back into
 * the activity to redial, refresh the shown log, close the screen or recheck block status.
 */
package com.sytedor.phonecontactscall

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.sytedor.phonecontactscall.models.CallLogs
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity

class CallLogResultHandler(
    val activity: CallLogDetailsActivity,
    val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        when (type) {
            0 -> {
                // Type 0 redials the log's number whatever the result code was.
                PhoneCallUtils.startCall(
                    activity,
                    ActivityInitializer(1),
                    activity.callLog.phoneNumber,
                    false
                )
            }

            1 -> {
                if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
                    // API 33 and above read the returned log through IntentHelper; older releases
                    // use the deprecated serializable extra under the "contactModel" key.
                    val updatedData = activityResult.data?.let { intent ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            IntentHelper.getContactModel(intent)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("contactModel") as? CallLogs
                        }
                    }

                    // The new log replaces the activity's copy, and details are redrawn only while
                    // the view binding exists.
                    activity.callLog = updatedData as CallLogs
                    activity.binding?.let { activity.bindCallLogDetails(it) }
                }
            }

            else -> {
                // Any other type closes the screen on success and rechecks block status on cancel;
                // other result codes are ignored.
                when (activityResult.resultCode) {
                    android.app.Activity.RESULT_OK -> {
                        activity.finish()
                    }

                    android.app.Activity.RESULT_CANCELED -> {
                        activity.binding?.let { activity.checkBlockStatus(it) }
                    }
                }
            }

        }
    }
}
