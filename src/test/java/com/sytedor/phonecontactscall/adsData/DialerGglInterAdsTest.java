/*
 * Drives the interstitial pacing in DialerGglInterAds by writing its static fields directly and
 * counting show calls on a stub ad. setUp installs a CountingAd and sets a gap of 2 requests, a
 * 3000 ms countdown and a cap of 3 ads. tearDown resets the flags and counters afterwards, because
 * static state would otherwise carry into the next test. Each test sets the first-time flag and
 * the shown count by hand, which puts the pacing in one phase without showing the earlier ads.
 */
package com.sytedor.phonecontactscall.adsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Interstitial pacing: the first ad at once, then a gap of requests, a cooldown and a cap. */
@RunWith(RobolectricTestRunner.class)
public class DialerGglInterAdsTest {
    private Activity activity;
    private CountingAd ad;

    @Before
    public void setUp() {
        // A set-up Activity gives each show request a host to pass on to InterstitialAd.show.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new CountingAd();
        // These are static fields, so the ad and the pacing values apply to every caller until
        // tearDown resets them.
        DialerGglInterAds.interstitialAd = ad;
        DialerGglInterAds.gapBetweenInterAds = 2;
        DialerGglInterAds.interAdsCountDownTimer = 3000;
        DialerGglInterAds.maxInterAdsShow = 3;
    }

    @After
    public void tearDown() {
        DialerGglInterAds.interstitialAd = null;
        // gapBetweenInterAds and interAdsCountDownTimer are not reset here, but setUp writes them
        // again before every test.
        DialerGglInterAds.interIsFirstTime = false;
        DialerGglInterAds.adsShowInterTime = false;
        DialerGglInterAds.interAdsClick = 0;
        DialerGglInterAds.originalAdsShow = 0;
        DialerGglInterAds.maxInterAdsShow = 1;
        DialerGglInterAds.adDismissCallback = null;
    }

    @Test
    public void afterTheFirstAdOnlyTheRequestPastTheGapShowsOne() {
        DialerGglInterAds.GglInterAdsShow(activity, "Test");
        assertEquals(1, ad.shown);

        // Marking the first ad as done and one ad as shown moves the pacing past the first-ad
        // rule. With a gap of 2, the next two requests are skipped and the third one shows.
        DialerGglInterAds.interIsFirstTime = true;
        DialerGglInterAds.originalAdsShow = 1;
        DialerGglInterAds.GglInterAdsShow(activity, "Test");
        DialerGglInterAds.GglInterAdsShow(activity, "Test");
        assertEquals(1, ad.shown);
        DialerGglInterAds.GglInterAdsShow(activity, "Test");
        assertEquals(2, ad.shown);
    }

    @Test
    public void noAdShowsDuringTheCountdownAfterADismissal() {
        DialerGglInterAds.interIsFirstTime = true;
        DialerGglInterAds.originalAdsShow = 1;
        // Starting the timer as a dismissal would blocks all four requests, however many of them
        // pass the gap, until 3000 ms of main-looper time have gone by.
        DialerGglInterAds.GglInterStartTime();
        for (int i = 0; i < 4; i++) {
            DialerGglInterAds.GglInterAdsShow(activity, "Test");
        }
        assertEquals(0, ad.shown);

        // Advancing the paused main looper by exactly the countdown lets the timer finish, so the
        // next request shows an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        DialerGglInterAds.GglInterAdsShow(activity, "Test");
        assertEquals(1, ad.shown);
    }

    @Test
    public void atTheCapNoAdShowsAndTheCallerGoesOn() {
        // Three ads already shown equals maxInterAdsShow, so this request hits the cap.
        DialerGglInterAds.originalAdsShow = 3;
        boolean[] wentOn = {false};
        DialerGglInterAds.GglInterAdsShowWithList(activity, "Test", new DialerGglInterAds.AdDismissCallback() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailedToShow() {
                // At the cap the result is reported through onAdFailedToShow, so the caller's next
                // step still runs.
                wentOn[0] = true;
            }
        });

        assertEquals(0, ad.shown);
        assertTrue(wentOn[0]);
    }

    /** A loaded interstitial that counts how often it is shown. */
    private static final class CountingAd extends InterstitialAd {
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }
}
