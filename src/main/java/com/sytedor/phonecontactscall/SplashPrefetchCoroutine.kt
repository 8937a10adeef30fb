/*
 * Asks a CodecHelper to fetch IP info, handing it two SplashCallback objects for this activity.
 */
package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.ui.activity.SplashActivity

suspend fun prefetchSplashData(activity: SplashActivity) {
    CodecHelper(6).fetchIpInfo(
        SplashCallback(activity, 1),
        SplashCallback(activity, 2)
    )
}
