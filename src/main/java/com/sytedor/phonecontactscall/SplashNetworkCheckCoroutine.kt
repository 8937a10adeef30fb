/*
 * With internet, navigates at once using cached IP info or else launches a prefetch; without
 * internet it shows the retry state.
 */
package com.sytedor.phonecontactscall

import androidx.lifecycle.lifecycleScope
import com.sytedor.phonecontactscall.adsData.NetworkUtils
import com.sytedor.phonecontactscall.ui.activity.SplashActivity
import kotlinx.coroutines.launch

suspend fun checkSplashNetwork(activity: SplashActivity) {
    if (NetworkUtils.isInternetAvailable(activity)) {
        IpInfoCache.cachedIpInfo?.let { data ->
            SplashActivity.navigate(activity, data)
        } ?: run {
            // Launched in lifecycleScope, so it is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch {
                prefetchSplashData(activity)
            }
        }
    } else {
        activity.showRetry(isChecked = false)
    }
}
