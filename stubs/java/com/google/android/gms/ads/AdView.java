// Stand-in for Google Mobile Ads' banner AdView (see BaseAdView). Not the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
