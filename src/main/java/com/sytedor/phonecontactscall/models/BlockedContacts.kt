/*
 * Describes a blocked contact, and only contactName can change after construction.
 */
package com.sytedor.phonecontactscall.models

/**
 * normalizedNumber is nullable here, unlike the non-null field in CallHistory and CallLogs.
 */
data class BlockedContacts (val contactID: Long,
                            var contactName: String,
                            val phoneNumber: String,
                            val normalizedNumber: String?)
