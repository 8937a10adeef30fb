/*
 * Reacts to the ad events of one native ad on MainActivity. The int given to the constructor fixes
 * the placement for the listener's whole life. Each callback first runs the AdListener default and
 * logs under the main_banner tag. Depending on the placement, it then either requests a new ad
 * from the activity or only logs.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * MainActivity's native-ad listener: type 0 is the main screen's native ad, any other type the
 * exit dialog's. A click loads a new ad into the same place; a failed exit ad is replaced by the
 * 300x250 banner.
 */
public final class AdLoadListener extends AdListener {
    public final int type;
    public final MainActivity activity;

    public AdLoadListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        MainActivity mainActivity = this.activity;
        // Any type other than 0 takes the default branch, so values 1, 2 and -1 all act as the
        // exit placement.
        switch (this.type) {
            case 0:
                Log.e("main_banner", "Main_GGLNativeOnClick");
                ActivityMainBinding binding = mainActivity.binding;
                // A null binding skips the reload, because there is no native layout to load into.
                if (binding != null) {
                    mainActivity.loadNativeAd((FrameLayout) binding.nativeLayout, DialerGlobConstants.fmbNativeBannerMain);
                }
                return;
            default:
                Log.e("main_banner", "Exit_GGLNativeOnClick");
                mainActivity.loadExitNativeAd(DialerGlobConstants.fmbnativeExitAdsID);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                // The error code is appended directly to the text, so code 3 logs
                // Main_GGLNativeFail3.
                Log.e("main_banner", "Main_GGLNativeFail" + loadAdError.getCode());
                return;
            default:
                Log.e("main_banner", "Exit_GGLNativeFail" + loadAdError.getCode());
                // The banner is requested only while the activity is not finishing and the exit
                // banner container exists; otherwise the failure is only logged.
                if (!mainActivity.isFinishing() && mainActivity.exitBannerLinear != null) {
                    mainActivity.loadRectangleBannerAd(mainActivity, DialerGlobConstants.fmbBannerExitAdsID, mainActivity.exitBannerLinear);
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("main_banner", this.type == 0 ? "Main_GGLNativeLoad" : "Exit_GGLNativeLoad");
    }
}
