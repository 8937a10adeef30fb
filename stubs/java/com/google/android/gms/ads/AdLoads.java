// Part of the Google Mobile Ads stand-in (not the SDK): there is no ad server, so every load ends
// in a failure posted to the main looper, as the SDK reports a failed request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private AdLoads() {
    }

    public interface FailureReceiver {
        void onFailed(LoadAdError error);
    }

    public static void fail(String adUnitId, FailureReceiver receiver) {
        LoadAdError error = adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit ID.", DOMAIN)
                : new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> receiver.onFailed(error));
    }
}
