// Stand-in for Google Mobile Ads' OnInitializationCompleteListener. Not the SDK.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
