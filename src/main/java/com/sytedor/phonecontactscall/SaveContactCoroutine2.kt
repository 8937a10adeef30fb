package com.sytedor.phonecontactscall

import android.content.Intent
import com.sytedor.phonecontactscall.models.CallLogs
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun saveContactCoroutine2(
        addContactActivity: AddContactActivity,
        str: String,
        str2: String?,
        str3: String?,
        str4: String,
        str5: String,
        arrayList: ArrayList<MobileNumber>,
        arrayList2: ArrayList<MailModel>
) {
    // The contact write runs on the IO dispatcher. The code below resumes in the caller's context
    // only after the write completes.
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
    // The bitmap and stream are released only after the save has finished.
    addContactActivity.bitmap?.recycle()
    addContactActivity.stream.close()
    // For a new contact, a result is set only when its first number equals the number the user
    // typed; -1 is RESULT_OK.
    if (!addContactActivity.isupdate) {
        val firstNumber = PhoneCallUtils.getFirstNumber(addContactActivity.contactModel)
        if (firstNumber == addContactActivity.userInputNumber) {
            addContactActivity.setResult(
                -1,
                Intent().putExtra(
                    "contactModel",
                    CallLogs(
                        str,
                        addContactActivity.userInputNumber,
                        addContactActivity.contactModel.photoUri,
                        addContactActivity.userInputNumber,
                        0,
                        null,
                        0,
                        true
                    )
                )
            )
        }
    }
    // The activity finishes in every case, with or without a result.
    addContactActivity.finish()
}
