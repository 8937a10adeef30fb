/*
 * Passes the given contact URI to the source view model's resolver.
 */
package com.sytedor.phonecontactscall

import android.net.Uri

suspend fun resolveContactCoroutine(source: ContactLookupViewModel, uri: Uri) {
    source.resolver.resolve(uri)
}
