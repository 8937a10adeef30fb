/*
 * Robolectric tests for LanguageActivity in two modes. Opened plainly, as from Settings, it shows
 * a back button and a list of 12 languages. There, Done saves the picked code and restarts
 * MainActivity with the task cleared, while back leaves without saving. Opened with isFromOpen
 * true, as on the first run, it gathers ad consent and shows any native ad left in
 * DialerGlobConstants. It then moves on to SetDefaultActivity, or to MainActivity when the app is
 * already the default dialer. Saved values are read back through NumberListCallback(app, 1), and
 * each launch idles the main looper first.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language screen, opened from Settings or on the first run. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void pickingALanguageFromSettingsSavesItAndRestartsTheMainScreen() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Idling the main looper runs the work the screen posted, so the list rows exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, language.findViewById(R.id.backBtn).getVisibility());
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // Twelve languages are listed, and the one at position 1 is French.
        assertEquals(12, list.getAdapter().getItemCount());

        View french = list.getChildAt(1);
        assertEquals("Français", ((TextView) french.findViewById(R.id.nameText)).getText().toString());
        french.performClick();
        language.findViewById(R.id.doneBtn).performClick();

        // Done stores the picked code, here "fr", under dialerLanguageCode.
        assertEquals("fr", new NumberListCallback(app, 1).getString("dialerLanguageCode", ""));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the main screen starts again
        // in the new language.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
    }

    @Test
    public void backFromSettingsLeavesWithoutSaving() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) language.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        // A pick is only applied by Done, so back after picking row 2 leaves the saved code empty
        // and starts nothing.
        language.findViewById(R.id.backBtn).performClick();

        assertTrue(language.isFinishing());
        assertEquals("", new NumberListCallback(app, 1).getString("dialerLanguageCode", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onTheFirstRunConsentIsGatheredAndTheNativeAdThatTheSplashLoadedIsShown() {
        // The static ad fields are set before launch, as the splash leaves them. They are cleared
        // in finally because static state would otherwise carry into later tests.
        DialerGlobConstants.nativeAd = new HeadlineAd();
        DialerGlobConstants.ads_load = true;
        try {
            LanguageActivity language = firstRun();

            // After the first-run launch the consent manager reports that ads may be requested.
            assertTrue(GoogleMobileAdsConsentManager.getInstance(language).getCanRequestAds());
            FrameLayout frame = language.findViewById(R.id.framelayout);
            assertEquals("Ad headline", ((TextView) frame.findViewById(R.id.appinstall_headline1)).getText().toString());
            // Once the ad is placed into the frame, the ll_adstext view is hidden.
            assertEquals(View.GONE, language.findViewById(R.id.ll_adstext).getVisibility());
        } finally {
            DialerGlobConstants.nativeAd = null;
            DialerGlobConstants.ads_load = false;
        }
    }

    @Test
    public void aNativeAdThatFailsToLoadIsSkippedAndTheScreenGoesOn() {
        LanguageActivity language = firstRun();

        // With no ad in DialerGlobConstants the frame stays empty and ads_progress ends false, so
        // the screen does not wait for an ad.
        assertEquals(0, ((FrameLayout) language.findViewById(R.id.framelayout)).getChildCount());
        assertFalse(DialerGlobConstants.ads_progress);
        language.findViewById(R.id.doneBtn).performClick();
        // Here the app is not the default dialer, so Done continues to SetDefaultActivity.
        assertEquals(SetDefaultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstRunGoesStraightToMainWhenTheAppIsAlreadyTheDefaultDialer() {
        // Making this app the default dialer lets the first run skip SetDefaultActivity and go to
        // MainActivity.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        LanguageActivity language = firstRun();
        language.getOnBackPressedDispatcher().onBackPressed();

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Leaving the first run also records isDialerLangDone as true.
        assertTrue(new NumberListCallback(app, 1).getBoolean("isDialerLangDone", false));
    }

    private LanguageActivity firstRun() {
        // isFromOpen set to true selects the first-run mode rather than the Settings mode.
        Intent intent = new Intent(app, LanguageActivity.class).putExtra("isFromOpen", true);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return language;
    }

    /** A loaded native ad with a headline only. */
    private static final class HeadlineAd extends NativeAd {
        @Override
        public String getHeadline() {
            return "Ad headline";
        }

        @Override
        public String getBody() {
            // The body, icon and call to action are null, so the screen must fill in the headline
            // even when an ad has no other parts.
            return null;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return null;
        }
    }
}
