/*
 * Saves a contact off the main thread and then closes the add-contact screen.
 * saveContactCoroutine2 runs the save on the IO dispatcher, then, back on the caller's dispatcher,
 * frees the photo resources. For a new contact whose first number matches the typed one it also
 * sets an OK result, and it always finishes the activity. SaveContactCoroutine2 wraps the same
 * call as a suspend lambda over a CoroutineScope.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.content.Intent
import com.sytedor.phonecontactscall.models.CallLogs
import com.sytedor.phonecontactscall.models.MailID
import com.sytedor.phonecontactscall.models.PhoneNumber
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveContactCoroutine2(
        addContactActivity: AddContactActivity,
        str: String,
        str2: String?,
        str3: String?,
        str4: String,
        str5: String,
        arrayList: ArrayList<PhoneNumber>,
        arrayList2: ArrayList<MailID>
) {
    // Suspends until callCallback returns, so the cleanup below never runs during the save. The
    // arguments go in a different order from the parameters: second, third, first, then fourth and
    // fifth.
    withContext(Dispatchers.IO) {
        AddContactActivity.callCallback(
            addContactActivity,
            str2,
            str3,
            str,
            str4,
            str5,
            arrayList,
            arrayList2
        )
    }
    // The bitmap may be null and is then skipped; imageBuffer is closed unconditionally, so it
    // must be non-null here.
    addContactActivity.photoBitmap?.recycle()
    addContactActivity.imageBuffer.close()
    // For a new contact, a result is set only when its first number equals the number the user
    // typed.
    if (!addContactActivity.isUpdate) {
        val firstNumber = PhoneCallUtils.getFirstNumber(addContactActivity.contact)
        if (firstNumber == addContactActivity.contactNumber) {
            // The returned CallLogs pairs the display name with contactNumber in both number
            // positions and takes the photo from the activity's contact.
            addContactActivity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "contactModel",
                    CallLogs(
                        str,
                        addContactActivity.contactNumber,
                        addContactActivity.contact.photoUri,
                        addContactActivity.contactNumber,
                        0,
                        "",
                        0,
                        true
                    )
                )
            )
        }
    }
    // Reached on every path, so an update, or a new contact whose first number differs, closes
    // without a result set here.
    addContactActivity.finish()
}

/**
 * Runs saveContactCoroutine2 as the suspend lambda Java launches; the continuation argument is not
 * used.
 */
class SaveContactCoroutine2(
    continuation: Continuation<*>?,
    val activity: AddContactActivity,
    val displayName: String,
    val accountType: String?,
    val accountName: String?,
    val firstName: String,
    val lastName: String,
    val phones: ArrayList<PhoneNumber>,
    val mails: ArrayList<MailID>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; saveContactCoroutine2 picks its own dispatcher for the save.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        saveContactCoroutine2(activity, displayName, accountType, accountName, firstName, lastName, phones, mails)
}
