package com.sytedor.phonecontactscall

/**
 * Applies [transform] to these preferences and freezes the returned preferences.
 */
suspend fun PreferenceSet.load(
        transform: suspend (PreferenceSet) -> PreferenceSet
): PreferenceSet = transform(this).also { it.frozen.set(true) }
