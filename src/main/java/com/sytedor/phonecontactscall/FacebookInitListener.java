/*
 * Receives the Audience Network initialization result and relays it to each queued
 * PendingInitCallback. It clears the in-progress flag, records whether initialization succeeded
 * and notifies each waiter. It then empties the queue, so a later result does not notify the same
 * callbacks again.
 */
package com.sytedor.phonecontactscall;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    public static FacebookInitListener instance;
    public boolean initializing = false;
    public boolean initialized = false;
    public final ArrayList<PendingInitCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initializing = false;
        this.initialized = initResult.isSuccess();
        Iterator it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            PendingInitCallback pendingInitCallback = (PendingInitCallback) it.next();
            if (initResult.isSuccess()) {
                pendingInitCallback.callback.onInitializationSucceeded();
            } else {
                // On failure, the SDK message is wrapped in an AdError with code 104 under the
                // Facebook mediation domain, and only that error's message is passed on.
                AdError adError = new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook");
                pendingInitCallback.callback.onInitializationFailed(adError.getMessage());
            }
        }
        this.pendingCallbacks.clear();
    }
}
