// Stand-in for Meta Audience Network's AudienceNetworkAds (not served here): only the start-up
// listener and result types that the mediation adapter code implements. Not the SDK.
package com.facebook.ads;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
