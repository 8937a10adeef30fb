/*
 * Routes one banner's load, click and failure events to one of six screens, chosen by an int: 0
 * add contact, 1 call log details, 2 contact details, 3 main, 4 QR, and any other value splash.
 * When a banner loads, it replaces the container's content with the screen's banner view. When a
 * banner is clicked, it asks the same screen to load a new banner into the same container with
 * that screen's ad unit constant. When a banner fails, some screens fall back to a more-apps
 * banner or a native ad, gated by remote string flags. Every branch casts activity and holder to
 * that screen's own classes, so the type must match the objects passed in or the cast throws
 * ClassCastException.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppData;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;
import com.sytedor.phonecontactscall.ui.activity.SplashActivity;

import java.util.List;

public final class BannerAdListener extends AdListener {
    /**
     * Selects the branch in each callback; values 0 to 4 name a screen, and anything else is
     * handled as the splash screen.
     */
    public final int type;

    /**
     * Receives the loaded banner view; onAdLoaded clears it first, and a click reload passes it
     * back so the next banner lands in the same place.
     */
    public final LinearLayout container;

    public final BaseActivity activity;

    /**
     * View binding handed back to the screen's banner-loading and more-apps methods; its concrete
     * class must be the one the type's branch casts to.
     */
    public final ViewBinding holder;

    public final Context context;

    public BannerAdListener(LinearLayout linearLayout, BaseActivity baseActivity, ViewBinding adHolder, Context context, int i) {
        this.type = i;
        this.container = linearLayout;
        this.activity = baseActivity;
        this.holder = adHolder;
        this.context = context;
    }

    /**
     * Stores exactly the same fields as the first constructor; the overloads differ only in
     * parameter order, so the caller's argument order decides which one runs.
     */
    public BannerAdListener(BaseActivity baseActivity, LinearLayout linearLayout, ViewBinding adHolder, Context context, int i) {
        this.type = i;
        this.activity = baseActivity;
        this.container = linearLayout;
        this.holder = adHolder;
        this.context = context;
    }

    public BannerAdListener(BaseActivity baseActivity, ViewBinding adHolder, LinearLayout linearLayout, Context context, int i) {
        this.type = i;
        this.activity = baseActivity;
        this.holder = adHolder;
        this.container = linearLayout;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // Each branch logs the click and then starts a new banner load through the screen, so
        // every click replaces the clicked banner; the QR screen's method is loadAdBanner, not
        // loadBannerAd.
        int i = this.type;
        String string;
        LinearLayout linearLayout;
        switch (i) {
            case 0:
                super.onAdClicked();
                Log.e("PhoneDialer----", "addCon_BannerOnClick");
                string = DialerGlobConstants.fmbBannerAddContact;
                linearLayout = this.container;
                ((AddContactActivity) this.activity).loadBannerAd((ContactListBinding) this.holder, this.context, string, linearLayout);
                return;
            case 1:
                super.onAdClicked();
                Log.e("PhoneDialer----", "QR_GGLBannerOnClick");
                string = DialerGlobConstants.fmbBannerCallLog;
                linearLayout = this.container;
                ((CallLogDetailsActivity) this.activity).loadBannerAd((ContactItemBinding) this.holder, this.context, string, linearLayout);
                return;
            case 2:
                super.onAdClicked();
                Log.e("PhoneDialer----", "ConDet_BannerAdClicked");
                string = DialerGlobConstants.fmbBannerContactDetails;
                linearLayout = this.container;
                ((ContactDetailsActivity) this.activity).loadBannerAd((ContactDetailsAdData) this.holder, this.context, string, linearLayout);
                return;
            case 3:
                super.onAdClicked();
                Log.e("main_banner", "Main_GGLBannerOnClick");
                string = DialerGlobConstants.fmbBannerMain;
                linearLayout = this.container;
                ((MainActivity) this.activity).loadBannerAd((ActivityMainBinding) this.holder, this.context, string, linearLayout);
                return;
            case 4:
                super.onAdClicked();
                Log.e("PhoneDialer----", "QR_GGLBannerOnClick");
                string = DialerGlobConstants.fmbBannerQR;
                linearLayout = this.container;
                ((QRActivity) this.activity).loadAdBanner((ImageHolder) this.holder, this.context, string, linearLayout);
                return;
            // Reached for any type outside 0 to 4, for example 5 or -1, so such a value must come
            // with a SplashActivity and a SplashAdData holder.
            default:
                super.onAdClicked();
                Log.e("spl_banner", "Spl_GGLBanneronAdClicked");
                string = DialerGlobConstants.fmbBannerSpl;
                linearLayout = this.container;
                ((SplashActivity) this.activity).loadBannerAd((SplashAdData) this.holder, this.context, string, linearLayout);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError ad) {
        // Screens 0 and 4 try a more-apps banner, screens 2 and 3 try a native ad, and the rest
        // only log the error.
        switch (type) {
            case 0: {
                Log.e("PhoneDialer----", "addCon_BannerFailedLoad" + ad);
                // The more-apps fallback needs both the flag equal to "yes" and a non-empty list;
                // a null list counts the same as an empty one, and either way the banner area is
                // left untouched.
                if (DialerGlobConstants.isShowMoreAppBanner.equals("yes")) {
                    List<MoreAppData> moreApps = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                    if (moreApps != null && moreApps.size() > 0) {
                        ((AddContactActivity) activity).showMoreAppBanner((ContactListBinding) holder);
                    }
                }
                return;
            }
            // Only logs, so the call log details banner area keeps whatever it showed before.
            case 1:
                Log.e("PhoneDialer----", "QR_GGLBannerOnFail" + ad);
                return;
            case 2:
                Log.e("PhoneDialer----", "ConDet_BannerFailedLoad" + ad);
                // getCode() adds the numeric load error code to the second log line.
                Log.e("main_banner", "onAdFailedToLoad_contact" + ad.getCode());
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) activity;
                // With no binding yet there is nothing to show or hide, so the failure is only
                // logged.
                ContactDetailsAdData blockViews = contactDetailsActivity.binding;
                if (blockViews != null) {
                    // When the flag is not "yes", the banner area is hidden and no fallback runs;
                    // otherwise the area stays visible and a native ad is requested into
                    // nativeLayout.
                    if (!DialerGlobConstants.gglShowContactDetails.equals("yes")) {
                        ((RelativeLayout) blockViews.bannerLayout).setVisibility(View.GONE);
                        return;
                    }
                    ((RelativeLayout) blockViews.bannerLayout).setVisibility(View.VISIBLE);
                    // Without connectivity the area is made visible but nothing is loaded into it.
                    if (DialerGlobConstants.isInternetAvailable(contactDetailsActivity)) {
                        FrameLayout frameLayout = (FrameLayout) blockViews.nativeLayout;
                        contactDetailsActivity.loadNativeAd(frameLayout, DialerGlobConstants.fmbNativeBannerContactDetails);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Same steps as the contact details branch, using the main screen's flag and
                // native ad unit.
                Log.e("main_banner", "onAdFailedToLoad" + ad.getCode());
                MainActivity mainActivity = (MainActivity) activity;
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding != null) {
                    if (!DialerGlobConstants.gglShowMain.equals("yes")) {
                        ((RelativeLayout) activityMainBinding.bannerLayout).setVisibility(View.GONE);
                        return;
                    }
                    ((RelativeLayout) activityMainBinding.bannerLayout).setVisibility(View.VISIBLE);
                    if (DialerGlobConstants.isInternetAvailable(mainActivity)) {
                        FrameLayout frameLayout2 = (FrameLayout) activityMainBinding.nativeLayout;
                        mainActivity.loadNativeAd(frameLayout2, DialerGlobConstants.fmbNativeBannerMain);
                        return;
                    }
                    return;
                }
                return;
            // Same more-apps fallback as case 0, for the QR screen and its holder.
            case 4: {
                Log.e("PhoneDialer----", "QR_GGLBannerOnFail" + ad);
                if (DialerGlobConstants.isShowMoreAppBanner.equals("yes")) {
                    List<MoreAppData> moreApps = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                    if (moreApps != null && moreApps.size() > 0) {
                        ((QRActivity) activity).showMoreAppBanner((ImageHolder) holder);
                        return;
                    }
                }
                return;
            }
            default:
                Log.e("spl_banner", "QR_GGLBannerOnFail" + ad + ad.getCode());
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // Each branch removes all views before adding the banner, so the container holds a single
        // child and repeated loads after click reloads do not stack banners.
        switch (type) {
            case 0:
                Log.e("PhoneDialer----", "addCon_BannerOnLoaded");
                container.removeAllViews();
                container.addView(((AddContactActivity) activity).adView);
                break;
            case 1:
                Log.e("PhoneDialer----", "QR_GGLBannerOnLoad");
                container.removeAllViews();
                container.addView(((CallLogDetailsActivity) activity).adView);
                break;
            case 2:
                Log.e("PhoneDialer----", "ConDet_BannerAdLoaded");
                container.removeAllViews();
                Log.e("main_banner", "ConDet_BannerAdLoaded");
                container.addView(((ContactDetailsActivity) activity).adView);
                break;
            case 3:
                Log.e("main_banner", "Main_GGLBannerOnLoad");
                container.removeAllViews();
                // The main screen keeps its banner in mainBannerAd, while every other screen uses
                // a field named adView.
                container.addView(((MainActivity) activity).mainBannerAd);
                break;
            case 4:
                Log.e("PhoneDialer----", "QR_GGLBannerOnLoad");
                container.removeAllViews();
                container.addView(((QRActivity) activity).adView);
                break;
            default:
                Log.e("spl_banner", "Spl_GGLBannerOnLoad");
                container.removeAllViews();
                container.addView(((SplashActivity) activity).adView);
                break;
        }
    }
}
