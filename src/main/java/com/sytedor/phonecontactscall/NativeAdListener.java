package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Index 11 is MainActivity's bottom-navigation listener (first is the ActivityMainBinding): each
 * tab shows its pager page. Every other index takes a loaded native ad for a screen (first is the
 * activity: 0 Block, 1 call log details, 6 contact details, 7 Decline, 12 Main) and shows it in
 * the FrameLayout passed as second.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener, NavigationBarView.OnItemSelectedListener {
    public final int index;
    public final Object first;
    public final Object second;

    public NativeAdListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ActivityMainBinding binding = (ActivityMainBinding) this.first;
        int itemId = item.getItemId();
        int page;
        if (itemId == R.id.calls) {
            page = 0;
        } else if (itemId == R.id.dialer) {
            page = 1;
        } else if (itemId == R.id.contacts) {
            page = 2;
        } else if (itemId == R.id.favorites) {
            page = 3;
        } else if (itemId == R.id.settings) {
            page = 4;
        } else {
            return false;
        }
        ((ViewPager2) binding.viewpager).setCurrentItem(page, false);
        return true;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity = (Activity) this.first;
        FrameLayout frameLayout = (FrameLayout) this.second;
        Log.e("PhoneDialer----", "GGLNativeLoaded" + this.index);
        // An ad that arrives after its screen was closed is not shown.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        showAd(activity, nativeAd, frameLayout);
    }

    /**
     * Fills the google_native layout with the ad's assets and puts it in frameLayout in place of
     * whatever it held.
     */
    public static void showAd(Activity activity, NativeAd nativeAd, FrameLayout frameLayout) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing assets hide their views; the icon's space collapses, the others keep theirs.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
