package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import kotlinx.coroutines.withContext

object LookupContactCoroutine {
    suspend fun performInsert(
        addContactActivity: AddContactActivity,
        name: String?,
        phones: List<Any?>?,
        mails: List<Any?>?
    ) {
        // The insert runs on the IO dispatcher, and the caller suspends until it finishes.
        withContext(IoDispatchers.dispatcher) {
            SaveContactCoroutine.insertContact(
                addContactActivity,
                name,
                phones,
                mails
            )
        }
    }
}
