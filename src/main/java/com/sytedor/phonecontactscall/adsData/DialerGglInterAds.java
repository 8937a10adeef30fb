/*
 * Loads and shows one AdMob interstitial at a time, keeping all state in static fields so every
 * screen shares the same ad, counters and cooldown. GglInterAdsLoad requests an ad and attaches a
 * full-screen callback that counts each show and requests the next ad. GglInterAdsShow and
 * GglInterAdsShowWithList both go through showGoggleAd, which decides whether to show now. While
 * no ad has been shown, a loaded ad is shown at once; later requests must pass a click gap and a
 * post-dismiss cooldown. While the show count equals maxInterAdsShow, nothing loads or shows, and
 * a registered AdDismissCallback gets onAdFailedToShow instead.
 */
package com.sytedor.phonecontactscall.adsData;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DialerGglInterAds {

    /**
     * Most recently loaded ad; set to null after a load or show failure, and kept after a show
     * until the follow-up load replaces it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * True after a load or show failure; showGoggleAd requests a new ad only when this is set, so
     * a pending or finished load is not requested again.
     */
    public static boolean interAdsError = false;
    /**
     * Show requests counted since the last passing gap check; interAdsShowORNot resets it to 0
     * when it returns true.
     */
    public static int interAdsClick = 0;
    public static int gapBetweenInterAds = 2;
    public static boolean adsShowInterTime = false;
    /**
     * Cooldown length in milliseconds, started on each dismissal, during which adsShowInterTime
     * stays true.
     */
    public static int interAdsCountDownTimer = 3000;
    public static boolean interIsFirstTime = false;
    /**
     * Ads shown so far, compared with maxInterAdsShow by equality; with the default of 1, a single
     * show stops further loads and shows.
     */
    public static int originalAdsShow = 0;
    public static int maxInterAdsShow = 1;
    public static boolean isInterShowsOnlyOnce = false;
    /**
     * Listener for the current show request, shared statically; each public show method overwrites
     * it.
     */
    public static AdDismissCallback adDismissCallback;


    /**
     * Does nothing while the show count equals the cap; otherwise starts an asynchronous load
     * whose result lands in the static fields.
     */
    public static void GglInterAdsLoad(Activity thisAct) {
        DialerGlobConstants.interCallFromSlash = true;
        Log.e("inter_ads", "GglInter_reqGglInterLoad");
        if (originalAdsShow == maxInterAdsShow) {
            Log.d("inter_ads", "GglInter_returnInit");
            return;
        } else {
            Log.d("inter_ads", "GglInter_GglInterLoadInit");

            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            InterstitialAd.load(thisAct, DialerGlobConstants.InterAds, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    DialerGglInterAds.interAdsError = false;
                    Log.e("inter_ads", "GglInter_InterAdLoad");
                    DialerGglInterAds.interstitialAd = interstitialAd;

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        // The cooldown starts before the listener is notified, so a show requested
                        // from inside the listener is already blocked by adsShowInterTime.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            DialerGglInterAds.GglInterStartTime();
                            if (adDismissCallback != null) {
                                adDismissCallback.onAdDismissed();
                            }
                            Log.e("inter_ads", "GglInter_InterAdDismissF");
                        }

                        // A failed show drops the ad and sets the error flag, so the next show
                        // request triggers a new load.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("inter_ads", "GglInter_InterAdFailF" + adError.getCode());
                            DialerGglInterAds.interstitialAd = null;
                            DialerGglInterAds.interAdsError = true;
                            if (adDismissCallback != null) {
                                adDismissCallback.onAdFailedToShow();
                            }
                        }

                        // Counts the show and requests a replacement at once; that reload returns
                        // immediately if this show reached the cap.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.e("inter_ads", "GglInter_InterAdShowF");
                            DialerGglInterAds.interIsFirstTime = true;
                            DialerGglInterAds.originalAdsShow = DialerGglInterAds.originalAdsShow + 1;
                            DialerGglInterAds.GglInterAdsLoad(thisAct);
                        }
                    });
                }

                // A failed load leaves no ad; interAdsError lets showGoggleAd retry when a network
                // is available.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    DialerGglInterAds.interstitialAd = null;
                    DialerGglInterAds.interAdsError = true;
                    Log.e("inter_ads", "GglInter_InterAdLoadFail" + loadAdError.getCode());
                }
            });
        }
    }


    /**
     * Clearing the listener keeps an earlier request's listener from receiving this request's
     * outcome.
     */
    public static void GglInterAdsShow(Activity thisAct, String str) {
        adDismissCallback = null;
        showGoggleAd(thisAct, str);
    }


    /**
     * Reports to adCallback: onAdDismissed after a shown ad closes, onAdFailedToShow whenever the
     * request ends with nothing shown.
     */
    public static void GglInterAdsShowWithList(Activity thisAct, String str, AdDismissCallback adCallback) {
        adDismissCallback = adCallback;
        showGoggleAd(thisAct, str);
    }

    /**
     * Ticks fire every second but only log the remaining seconds; onFinish reopens showing after
     * 3000 ms by default.
     */
    public static void GglInterStartTime() {
        Log.d("inter_ads", "GglInterAds_InterStartTime");
        adsShowInterTime = true;
        new CountDownTimer((long) interAdsCountDownTimer, 1000) {
            public void onFinish() {
                Log.d("inter_ads", "GglInterAds_InterTimerStop");
                DialerGglInterAds.adsShowInterTime = false;
            }

            public void onTick(long millisUntilFinished) {
                Log.d("inter_ads", "GglInterAds_InterTimer ----" + (millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Example with gap 2: the click counts 1 and 2 fail, 3 passes and resets the counter to 0, so
     * every third request can show.
     */
    private static boolean interAdsShowORNot() {
        Log.e("inter_ads", "interAdsShowORNot: " + adsShowInterTime + " :interAdsClick: " + interAdsClick + " :gapBetweenInterAds: " + gapBetweenInterAds + " :originalAdsShow: " + originalAdsShow + " :maxInterAdsShow: " + maxInterAdsShow);

        if (adsShowInterTime || interAdsClick <= gapBetweenInterAds || originalAdsShow == maxInterAdsShow) {
            Log.e("inter_ads", "GglInterAds_ShowORNoFalse");
            return false;
        }
        interAdsClick = 0;
        Log.e("inter_ads", "GglInterAds_ShowORNoTrue");

        return true;
    }

    /**
     * Stops first if the cap is reached, then either shows at once or counts the request against
     * the gap check.
     */
    private static void showGoggleAd(Activity thisAct, String originFrom) {
        Log.d("inter_ads", "GglInterAds_InterAdsReq");
        Log.d("inter_ads", "originalAdsShow   " + originalAdsShow);
        Log.d("inter_ads", "maxInterAdsShow   " + maxInterAdsShow);

        if (originalAdsShow == maxInterAdsShow) {
            if (adDismissCallback != null) {
                adDismissCallback.onAdFailedToShow();
            }
            return;
        }
        // The first ad is shown at once; later ones only after enough clicks have passed
        if (!interIsFirstTime && !adsShowInterTime) {
            Log.e("inter_ads", "GglInterAds_InterShFrom" + originFrom);
            if (interstitialAd != null) {
                interstitialAd.show(thisAct);
                Log.e("inter_ads", "GglInterAds_Inter_" + originFrom);
                Log.e("inter_ads", "GglInterAds_InterTotal");
            } else {
                Log.e("inter_ads", "GglInterAds_InterFirst");
                // A reload is requested only after a recorded failure and with a network; the
                // caller is told nothing was shown.
                if (DialerGlobConstants.isInternetAvailable(thisAct) && interAdsError) {
                    Log.e("inter_ads", "GglInterAds_InterShow" + originFrom);
                    GglInterAdsLoad(thisAct);
                }
                if (adDismissCallback != null) {
                    adDismissCallback.onAdFailedToShow();
                }
            }
        } else {
            // Every request on this path counts toward the gap, even when no ad is loaded.
            interAdsClick++;
            Log.d("inter_ads", "GglInterAds_InterClick---" + interAdsClick);
            if (interstitialAd != null) {
                if (interAdsShowORNot()) {
                    Log.e("inter_ads", "GglInterAds_InterShElse" + originFrom);
                    interstitialAd.show(thisAct);
                } else if (adDismissCallback != null) {
                    adDismissCallback.onAdFailedToShow();
                }
            } else {
                // The check shows nothing here, yet it still resets interAdsClick when it passes,
                // so the gap restarts.
                if (interAdsShowORNot()) {
                    Log.e("inter_ads", "GglInterAds_InterReqFrom" + originFrom);
                }
                if (DialerGlobConstants.isInternetAvailable(thisAct) && interAdsError) {
                    Log.e("inter_ads", "GglInterAds_InterReqSec" + originFrom);
                    GglInterAdsLoad(thisAct);
                }
                if (adDismissCallback != null) {
                    adDismissCallback.onAdFailedToShow();
                }
            }
        }
    }

    public interface AdDismissCallback {
        void onAdDismissed();

        void onAdFailedToShow();
    }
}
