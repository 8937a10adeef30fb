// Stand-in for Google Mobile Ads' InitializationStatus: the app only passes it on. Not the SDK.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
