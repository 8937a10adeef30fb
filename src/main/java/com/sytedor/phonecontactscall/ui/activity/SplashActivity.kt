package com.sytedor.phonecontactscall.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.BannerAdListener
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.IpInfoCache
import com.sytedor.phonecontactscall.NumberListCallback
import com.sytedor.phonecontactscall.SplashAdData
import com.sytedor.phonecontactscall.StringUtils2
import com.sytedor.phonecontactscall.adsData.DialerGglInterAds
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager
import com.sytedor.phonecontactscall.api.IPInfo
import com.sytedor.phonecontactscall.checkSplashNetwork
import kotlinx.coroutines.launch

/**
 * The launcher screen. It fetches the remote config, preloads the interstitial (and, on the first
 * run, the language screen's native ad), shows its banner, checks the connection and fetches the IP
 * info, then opens the next screen. Offline it shows a retry view instead.
 */
class SplashActivity : BaseActivity() {

    var binding: SplashAdData? = null

    @JvmField
    var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashAdData.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        Log.e("PhoneDialer----", "SplashActOnCrt")
        val analytics = DialerApplication.firebaseAnalytics
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "SplashActOnCrt")
        }

        // The fetched values reach the later screens; updatenow = "yes" shows the update dialog
        // here.
        FirebaseRemoteConfigManager.firebaseRemoteConfigManager(this)
        // MainActivity shows this interstitial and loads none itself once interCallFromSlash is set.
        DialerGglInterAds.GglInterAdsLoad(this)
        if (!NumberListCallback(this, 1).getBoolean("isDialerLangDone", false)
            && DialerGlobConstants.LANGE_NATIVE_SHOWOR_NOT
        ) {
            loadLanguageNativeAd()
        }
        if (DialerGlobConstants.ggl_show_spl == "yes" && DialerGlobConstants.isInternetAvailable(this)) {
            loadBannerAd(binding, this, DialerGlobConstants.fmbBannerSpl, binding.bannerLinear)
        }

        binding.retryBtn.setOnClickListener {
            showRetry(isChecked = true)
            lifecycleScope.launch { checkSplashNetwork(this@SplashActivity) }
        }
        lifecycleScope.launch { checkSplashNetwork(this@SplashActivity) }
    }

    /**
     * isChecked false shows the retry view; true hides it and shows the progress while the
     * connection is checked again.
     */
    fun showRetry(isChecked: Boolean) {
        val binding = binding ?: return
        binding.retryLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    fun loadBannerAd(binding: SplashAdData, ctx: Context, gglId: String?, luBanner: LinearLayout) {
        adView = AdView(ctx)
        gglId?.let {
            adView?.adUnitId = gglId
        }
        val extras = Bundle()
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        // The adaptive banner takes the screen width in dp.
        val metrics = resources.displayMetrics
        adView?.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt())
        )
        adView?.loadAd(adRequest)
        adView?.adListener = BannerAdListener(this, binding, luBanner, ctx, 5)
    }

    /**
     * Loads the language screen's native ad into DialerGlobConstants.nativeAd, where
     * NativeAdInitListener finds it; ads_progress is set while the load runs.
     */
    private fun loadLanguageNativeAd() {
        if (DialerGlobConstants.ads_load || DialerGlobConstants.ads_progress) return
        DialerGlobConstants.ads_progress = true
        val extras = Bundle()
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        AdLoader.Builder(this, DialerGlobConstants.lange_Native_Banner)
            .forNativeAd { nativeAd ->
                DialerGlobConstants.nativeAd = nativeAd
                DialerGlobConstants.ads_load = true
                DialerGlobConstants.ads_progress = false
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("native_ads", "splash load failed " + error.code)
                    DialerGlobConstants.ads_progress = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build())
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    companion object {
        // How long the splash and its banner stay before the next screen opens.
        const val SPLASH_DELAY_MILLIS = 3000L

        /**
         * Keeps ipInfo (when there is one) in IpInfoCache and, after the splash delay, opens the
         * first-run StartActivity, else MainActivity when the app is the default dialer, else
         * SetDefaultActivity. While the forced update dialog is up the splash stays.
         */
        @JvmStatic
        fun navigate(activity: SplashActivity, ipInfo: IPInfo?) {
            if (ipInfo != null) {
                IpInfoCache.cachedIpInfo = ipInfo
            }
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isFinishing || FirebaseRemoteConfigManager.customAppUpdateDialog?.isShowing == true) {
                    return@postDelayed
                }
                val bundle = Bundle()
                bundle.putBoolean("isFromOpen", true)
                when {
                    !NumberListCallback(activity, 1).getBoolean("isDialerLangDone", false) ->
                        ActivityUtils.openActivity(activity, StartActivity::class.java, null)
                    ActivityUtils.isDefaultDialer(activity) ->
                        ActivityUtils.openActivity(activity, MainActivity::class.java, bundle)
                    else ->
                        ActivityUtils.openActivity(activity, SetDefaultActivity::class.java, bundle)
                }
                activity.finish()
            }, SPLASH_DELAY_MILLIS)
        }
    }
}
