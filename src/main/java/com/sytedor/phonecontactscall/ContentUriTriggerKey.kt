/*
 * Pairs a content URI with a descendant flag as a key whose equality and hash both use exactly
 * these two fields, so keys built from the same pair match as map or set entries.
 */
package com.sytedor.phonecontactscall

import android.net.Uri

class ContentUriTriggerKey(
    val uri: Uri,
    val isTriggeredForDescendants: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTriggerKey
        if (uri != other.uri) return false
        return isTriggeredForDescendants == other.isTriggeredForDescendants
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + isTriggeredForDescendants.hashCode()
    }
}
