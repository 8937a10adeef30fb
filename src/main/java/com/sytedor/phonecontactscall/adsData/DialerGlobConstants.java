/*
 * Holds the app's shared ad settings as mutable static fields: per-screen show switches, ad unit
 * IDs, native-ad state and the values the interstitial code reads. Beside them, a lazily created
 * singleton reads and writes boolean flags in the default SharedPreferences. isInternetAvailable
 * reports connectivity, and the interstitial code uses it to decide whether to retry a load.
 */
package com.sytedor.phonecontactscall.adsData;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.nativead.NativeAd;

public class DialerGlobConstants {


    public static NativeAd nativeAd;
    public static NativeAd nativeAdLannge;
    public static int adsCounter = -1;
    public static Boolean ads_click = false;
    public static boolean ads_load = false;
    public static Boolean ads_progress = false;
    public static boolean ads_click_Lange = false;
    public static boolean ads_load_Lange = false;
    public static boolean ads_progress_Lange = false;

    public static String ggl_show_spl = "yes";
    public static String gglShowMain = "yes";
    public static String gglShowCallLogDetails = "yes";
    public static String gglShowContactDetails = "yes";
    public static String gglShowBlock = "yes";
    public static String gglShowAddContact = "yes";
    public static String gglShowQuickResponse = "yes";
    public static String gglShowQr = "yes";
    public static String gglShowSearch = "yes";
    public static String gglShowFavorite = "yes";
    public static String fmbBannerMain = "YOUR_MAIN_BANNER_AD_UNIT_ID";
    public static String fmbBannerCallLog = "YOUR_CALL_LOG_BANNER_AD_UNIT_ID";
    public static String fmbBannerContactDetails = "YOUR_CONTACT_BANNER_AD_UNIT_ID";
    public static String fmbBannerSpl = "YOUR_SPLASH_BANNER_AD_UNIT_ID";
    public static String fmbNativeBannerCallLog = "YOUR_CALL_LOG_NATIVE_BANNER_AD_UNIT_ID";
    public static String fmbNativeBannerBlock = "YOUR_BLOCK_NATIVE_BANNER_AD_UNIT_ID";
    public static String fmbNativeBannerQuickRes = "YOUR_BLOCK_NATIVE_BANNER_AD_UNIT_ID";
    public static String fmbNativeBannerMain = "YOUR_MAIN_NATIVE_BANNER_AD_UNIT_ID";
    public static String fmbNativeBannerContactDetails = "YOUR_CONTACT_DETAILS_NATIVE_BANNER_AD_UNIT_ID";
    public static String lange_Native_Banner = "YOUR_LANGUAGE_NATIVE_BANNER_AD_UNIT_ID";
    public static boolean LANGE_NATIVE_SHOWOR_NOT = true;

    public static String fmbBannerAddContact = "YOUR_CONTACT_BANNER_AD_UNIT_ID";
    public static String fmbBannerQR = "YOUR_QR_BANNER_AD_UNIT_ID";
    public static boolean failed_ad_small_Lange = false;
    public static String canUpdateNow = "no";
    public static String playStoreLink = "https://play.google.com/store/apps/details?id=";
    public static String moreAppAcName = "xyz";
    /**
     * Sent by DialerGglInterAds as the max_ad_content_rating network extra on each interstitial
     * request.
     */
    public static String ratingMaxAdsContent ="PG";

    public static String isShowMoreAppNative = "yes";
    public static String isShowMoreAppBanner = "yes";
    public static String isShowMoreAppNativeBanner = "yes";
    public static String isOnlyShowMoreAppNative = "no";
    public static String isOnlyShowMoreAppBanner = "no";
    public static String isOnlyShowMoreAppNativeBanner = "no";
    /**
     * Set to true by every GglInterAdsLoad call, including the reloads that follow each shown ad.
     */
    public static boolean interCallFromSlash = false;
    public static String moreAppUrl = "-----";
    /**
     * Base URL of the IP-info service the splash screen asks for the country code; the system
     * property ipinfo.url replaces it.
     */
    public static String ipInfoUrl = System.getProperty("ipinfo.url", "http://127.0.0.1:8765/");
    /**
     * Interstitial ad unit ID passed to InterstitialAd.load.
     */
    public static String InterAds = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String isExitAdsShow = "yes";
    public static String fmbBannerExitAdsID = "YOUR_EXIT_BANNER_AD_UNIT_ID";
    public static String fmbnativeExitAdsID = "YOUR_EXIT_NATIVE_AD_UNIT_ID";

    /**
     * Created by init and returned by getInstance; getInstance returns null until init has run.
     */
    public static DialerGlobConstants sGlobInstance = null;
    /**
     * Loaded from the Context passed to the first getBoolean or setBoolean call, then reused for
     * all later calls.
     */
    public SharedPreferences mPreferences;

    /**
     * The Context is not stored; preferences come from the Context handed to each accessor.
     */
    public DialerGlobConstants(Context context) {

    }

    /**
     * Creates the instance on the first call only; later calls return the same object and ignore
     * their Context.
     */
    public static DialerGlobConstants init(Context context) {
        if (sGlobInstance == null) {
            sGlobInstance = new DialerGlobConstants(context);
        }
        return sGlobInstance;
    }

    public static DialerGlobConstants getInstance() {
        return sGlobInstance;
    }

    /**
     * Gives false for a key that was never stored.
     */
    public boolean getBoolean(Context context, String key) {
        if (mPreferences == null) {
            mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPreferences.getBoolean(key, false);
    }

    /**
     * commit writes synchronously on the calling thread, so the value is saved before this method
     * returns.
     */
    public void setBoolean(Context context, String key, boolean val) {
        if (mPreferences == null) {
            mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Uses the NetworkInfo API; a network still connecting counts as available, and any exception,
     * such as a null service, yields false.
     */
    public static boolean isInternetAvailable(Context cont) {
        try {
            ConnectivityManager cm = (ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
