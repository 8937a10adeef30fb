package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.api.IPInfo

/**
 * The IP information (country code) fetched by the splash screen, kept for the rest of the
 * process. A later splash in the same process uses it instead of fetching again.
 */
object IpInfoCache {
    @JvmField
    var cachedIpInfo: IPInfo? = null
}
