package com.sytedor.phonecontactscall

import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.first

/**
 * Reads the current preferences from the data store and applies a frozen copy of them.
 */
suspend fun PreferencesStore.save() {
    // first() takes the current snapshot and then stops collecting.
    val preferences = dataStore.data.first()
    PreferencesStore.applyPreferences(
        this,
        PreferenceSet(LinkedHashMap(Collections.unmodifiableMap(preferences.preferencesMap)), true)
    )
}
