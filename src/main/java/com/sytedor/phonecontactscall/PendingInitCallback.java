/*
 * Wraps a mediation initialization callback so it can be queued until the ad SDK reports its
 * result.
 */
package com.sytedor.phonecontactscall;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PendingInitCallback {
    public final InitializationCompleteCallback callback;

    public PendingInitCallback(InitializationCompleteCallback callback) {
        this.callback = callback;
    }
}
