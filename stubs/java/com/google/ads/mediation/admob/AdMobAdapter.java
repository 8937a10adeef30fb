// Stand-in for the AdMob adapter class of Google Mobile Ads: the app only names it as the key of
// its network extras. Not the SDK.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
