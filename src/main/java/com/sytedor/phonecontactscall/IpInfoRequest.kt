package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.api.APIClient
import com.sytedor.phonecontactscall.api.APIInterface
import kotlinx.coroutines.CoroutineScope

/**
 * The blocking IP-info call, run by withContext on the IO dispatcher. It asks baseUrl,
 * or DialerGlobConstants.ipInfoUrl when that is null, and returns the Retrofit Response; a service
 * that cannot be reached throws the call's IOException.
 */
class IpInfoRequest(
    val kind: Int,
    val baseUrl: String?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        APIClient.getClient(baseUrl ?: DialerGlobConstants.ipInfoUrl).create(APIInterface::class.java)
            .getIPInfo().execute()
}
