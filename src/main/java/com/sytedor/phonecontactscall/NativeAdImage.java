/*
 * Holds a native ad image as a drawable and a URI, reported at a fixed scale of 1.0.
 */
package com.sytedor.phonecontactscall;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public Drawable drawable;
    public Uri uri;

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    public NativeAdImage(Uri uri) {
        this.uri = uri;
    }

    /**
     * Leaves both fields null; the drawable field is public and can be assigned directly.
     */
    public NativeAdImage() {
    }
}
