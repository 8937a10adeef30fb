// Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.nativead.NativeAd): the
// assets the app reads. No instance is ever made, since every native load fails. Not the SDK.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Image getIcon();

    public abstract String getCallToAction();

    // The stand-in's ads hold no resources, so there is nothing to release.
    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
