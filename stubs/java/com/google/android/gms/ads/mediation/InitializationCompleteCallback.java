// Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback, which a mediation
// adapter calls when its network has started. Not the SDK.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
