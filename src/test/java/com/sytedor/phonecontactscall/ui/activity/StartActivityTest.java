/*
 * Walks the first-run screens under Robolectric. Either the welcome activity's start button or a
 * back press opens the language activity. That activity's done button then opens the
 * default-dialer screen and saves the chosen language in preferences.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first run: welcome screen, then the language screen, then the default-dialer screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void firstRunGoesFromWelcomeThroughLanguageToTheDefaultDialerScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.startBtn).performClick();
        Intent toLanguage = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        // Runs the work posted to the main looper, so the screen's setup has finished before its
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen was opened during first run, so its back button is hidden.
        assertEquals(View.GONE, language.findViewById(R.id.backBtn).getVisibility());
        language.findViewById(R.id.doneBtn).performClick();

        Intent toDefault = shadowOf(app).getNextStartedActivity();
        assertEquals(SetDefaultActivity.class.getName(), toDefault.getComponent().getClassName());
        assertTrue(toDefault.getBooleanExtra("isFromOpen", false));
        // Reads the preference store that SplashActivityTest seeds to mark the first run as done;
        // the default saved language is en.
        NumberListCallback prefs = new NumberListCallback(app, 1);
        assertTrue(prefs.getBoolean("isDialerLangDone", false));
        assertEquals("en", prefs.getString("dialerLanguageCode", ""));
    }

    @Test
    public void backOnTheWelcomeScreenAlsoOpensTheLanguageScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Goes through the dispatcher the same way a system back press would.
        start.getOnBackPressedDispatcher().onBackPressed();

        Intent toLanguage = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());
        // The back path marks the language screen with isFromOpen, the same as the start button
        // does.
        assertTrue(toLanguage.getBooleanExtra("isFromOpen", false));
    }
}
