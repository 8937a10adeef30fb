/*
 * Moves contact insertion onto the IO dispatcher by passing the activity, name, phone list and
 * mail list unchanged to SaveContactCoroutine.insertContact, suspending the caller until that call
 * returns.
 */
package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object LookupContactCoroutine {
    suspend fun performInsert(
        addContactActivity: AddContactActivity,
        name: String?,
        phones: List<Any?>?,
        mails: List<Any?>?
    ) {
        withContext(Dispatchers.IO) {
            SaveContactCoroutine.insertContact(
                addContactActivity,
                name,
                phones,
                mails
            )
        }
    }
}
