/*
 * Gives transform a PreferenceSet built on a new LinkedHashMap copy of preferencesMap, then
 * returns that copy.
 */
package com.sytedor.phonecontactscall

import java.util.Collections
import java.util.LinkedHashMap

suspend fun PreferenceSet.copy(
        transform: suspend (PreferenceSet) -> Unit
): PreferenceSet {
    val mutableCopy = PreferenceSet(LinkedHashMap(Collections.unmodifiableMap(preferencesMap)), false)
    transform(mutableCopy)
    return mutableCopy
}
