/*
 * Handles Google Mobile Ads native banner events for five screens. The type given at construction
 * chooses the screen, and each branch casts the stored activity to that screen's class, so a type
 * and activity that do not match throw ClassCastException. Most events only log a tag. A click
 * asks the screen to load its native ad again. A failed load may switch to a more-apps banner or
 * to a plain banner, depending on string flags in DialerGlobConstants. The language branch, the
 * default one, also resets the static nativeAd, ads_load and ads_progress fields.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppData;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;

import java.util.List;

public final class NativeAdListener2 extends AdListener {
    // Screen this listener serves: 0 block, 1 call log details, 2 contact details, 3 decline, otherwise language.
    public final int type;
    /**
     * Declared as BaseActivity and cast in each branch to the concrete screen class that the type
     * names.
     */
    public final BaseActivity activity;

    public NativeAdListener2(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0:
                // Asks the block screen to load a native ad again into its ad container, using the
                // block banner id.
                super.onAdClicked();
                Log.e("PhoneDialer----", "Block_GGLNativeBanClick");
                BlockActivity blockActivity = (BlockActivity) this.activity;
                ActivityBlockBinding blockBinding = blockActivity.binding;
                // Checks that the container is not null before it is passed to loadNativeAd.
                AppUtils.checkNotNull(blockBinding != null ? (FrameLayout) blockBinding.adContainer : null);
                blockActivity.loadNativeAd(blockBinding != null ? (FrameLayout) blockBinding.adContainer : null, DialerGlobConstants.fmbNativeBannerBlock);
                return;
            case 1:
                super.onAdClicked();
                Log.e("PhoneDialer----", "CallLog_GGLNativeBanClk");
                CallLogDetailsActivity callLogDetailsActivity = (CallLogDetailsActivity) this.activity;
                ContactItemBinding callLogBinding = callLogDetailsActivity.binding;
                AppUtils.checkNotNull(callLogBinding != null ? callLogBinding.frameContainer : null);
                callLogDetailsActivity.loadNativeAd(callLogBinding != null ? callLogBinding.frameContainer : null, DialerGlobConstants.fmbNativeBannerCallLog);
                return;
            case 2:
                super.onAdClicked();
                // Uses the same log tags as case 0, so in the log the contact details events look
                // the same as block events.
                Log.e("PhoneDialer----", "Block_GGLNativeBanClick");
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.activity;
                ContactDetailsAdData contactBinding = contactDetailsActivity.binding;
                AppUtils.checkNotNull(contactBinding != null ? (FrameLayout) contactBinding.adContainer : null);
                contactDetailsActivity.loadNativeAd(contactBinding != null ? (FrameLayout) contactBinding.adContainer : null, DialerGlobConstants.fmbNativeBannerContactDetails);
                return;
            case 3:
                super.onAdClicked();
                Log.e("PhoneDialer----", "Decline_GGLNativeBanClk");
                DeclineActivity declineActivity = (DeclineActivity) this.activity;
                ResourceHolder declineBinding = declineActivity.binding;
                AppUtils.checkNotNull(declineBinding != null ? (FrameLayout) declineBinding.quinary : null);
                declineActivity.loadNativeAd(declineBinding != null ? (FrameLayout) declineBinding.quinary : null, DialerGlobConstants.fmbNativeBannerQuickRes);
                return;
            default:
                super.onAdClicked();
                // Resets the static native ad and its load and progress flags first, whether or
                // not a reload follows.
                DialerGlobConstants.nativeAd = null;
                DialerGlobConstants.ads_load = false;
                DialerGlobConstants.ads_progress = false;
                Log.e("native_ads", "onAdClicked1");
                // Reloads with the language banner id only while ads_click is false; otherwise the
                // click just leaves the reset state.
                if (!DialerGlobConstants.ads_click) {
                    ((LanguageActivity) this.activity).loadNativeAd(DialerGlobConstants.lange_Native_Banner);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // Every branch only logs or calls the superclass; the language branch adds no log line.
        switch (this.type) {
            case 0:
                super.onAdClosed();
                Log.e("PhoneDialer----", "Block_GGLNativeBanClose");
                return;
            case 1:
                super.onAdClosed();
                Log.e("PhoneDialer----", "CallLog_GGLNativeBanClos");
                return;
            case 2:
                super.onAdClosed();
                Log.e("PhoneDialer----", "Block_GGLNativeBanClose");
                return;
            case 3:
                super.onAdClosed();
                Log.e("PhoneDialer----", "Decline_GGLNativeBanClos");
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                AppUtils.checkParameterIsNotNull(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                Log.e("PhoneDialer----", "Block_GGLNativeBanFail");
                // Switches to the more-apps banner only when the flag equals "yes", the remote
                // config list has at least one entry and the activity is not finishing; in every
                // other case it just returns.
                if (DialerGlobConstants.isShowMoreAppNativeBanner.equals("yes")) {
                    List<MoreAppData> blockMoreApps = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                    if (blockMoreApps != null && blockMoreApps.size() > 0) {
                        BlockActivity blockActivity = (BlockActivity) this.activity;
                        if (!blockActivity.isFinishing()) {
                            blockActivity.showMoreAppBanner();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AppUtils.checkParameterIsNotNull(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                Log.e("PhoneDialer----", "CallLog_GGLNativeBanFail");
                CallLogDetailsActivity callLogDetailsActivity = (CallLogDetailsActivity) this.activity;
                ContactItemBinding callLogBinding = callLogDetailsActivity.binding;
                // With a null binding there are no views to change, so the failure is only logged.
                if (callLogBinding != null) {
                    callLogDetailsActivity.getClass();
                    // When call log banners are set to "yes", a plain banner is loaded into
                    // infoLayout, but only if the device is online; offline, nothing changes.
                    if (DialerGlobConstants.gglShowCallLogDetails.equals("yes")) {
                        if (DialerGlobConstants.isInternetAvailable(callLogDetailsActivity)) {
                            String bannerId = DialerGlobConstants.fmbBannerCallLog;
                            LinearLayout bannerLinear = callLogBinding.infoLayout;
                            AppUtils.checkNotNullWithMessage(bannerLinear, "bannerLinear");
                            callLogDetailsActivity.loadBannerAd(callLogBinding, callLogDetailsActivity, bannerId, bannerLinear);
                            return;
                        }
                        return;
                    }
                    // The empty ad slot takes no space when banners are switched off.
                    callLogBinding.frameContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                AppUtils.checkParameterIsNotNull(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // Contact details failures are only logged; there is no fallback banner.
                Log.e("PhoneDialer----", "Block_GGLNativeBanFail");
                return;
            case 3:
                AppUtils.checkParameterIsNotNull(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                Log.e("PhoneDialer----", "Decline_GGLNativeBanFail");
                // Follows the same checks as case 0, but shows the decline screen's more-apps
                // banner.
                if (DialerGlobConstants.isShowMoreAppNativeBanner.equals("yes")) {
                    List<MoreAppData> declineMoreApps = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                    if (declineMoreApps != null && declineMoreApps.size() > 0) {
                        DeclineActivity declineActivity = (DeclineActivity) this.activity;
                        if (!declineActivity.isFinishing()) {
                            declineActivity.showMoreAppBanner();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                AppUtils.checkParameterIsNotNull(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // Resets the same static state as a click does, but never tries to load again.
                DialerGlobConstants.nativeAd = null;
                DialerGlobConstants.ads_load = false;
                DialerGlobConstants.ads_progress = false;
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Each branch only logs; nothing is shown or stored when an ad loads.
        switch (this.type) {
            case 0:
                super.onAdLoaded();
                Log.e("PhoneDialer----", "Block_GGLNativeBanLoad");
                return;
            case 1:
                super.onAdLoaded();
                Log.e("PhoneDialer----", "CallLog_GGLNativeBanLoad");
                return;
            case 2:
                super.onAdLoaded();
                Log.e("PhoneDialer----", "Block_GGLNativeBanLoad");
                return;
            case 3:
                super.onAdLoaded();
                Log.e("PhoneDialer----", "Decline_GGLNativeBanLoad");
                return;
            default:
                super.onAdLoaded();
                Log.e("native_ads", "onAdLoaded1");
                return;
        }
    }

    @Override
    public void onAdOpened() {
        // As in onAdClosed, each branch only logs, and the language branch adds nothing beyond the
        // superclass call.
        switch (this.type) {
            case 0:
                super.onAdOpened();
                Log.e("PhoneDialer----", "Block_GGLNativeBanOpen");
                return;
            case 1:
                super.onAdOpened();
                Log.e("PhoneDialer----", "CallLog_GGLNativeBanOpen");
                return;
            case 2:
                super.onAdOpened();
                Log.e("PhoneDialer----", "Block_GGLNativeBanOpen");
                return;
            case 3:
                super.onAdOpened();
                Log.e("PhoneDialer----", "Decline_GGLNativeBanOpen");
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
