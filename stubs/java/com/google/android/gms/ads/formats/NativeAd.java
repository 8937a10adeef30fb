// Stand-in for Google Mobile Ads' older com.google.android.gms.ads.formats.NativeAd, kept for the
// image type that mediation adapters implement. Not the SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
