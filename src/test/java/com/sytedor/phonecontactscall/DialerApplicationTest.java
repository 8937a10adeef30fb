/*
 * Checks that a language code and theme stored before app.onCreate reach the configuration of
 * every listed screen. The @Before step empties AppCompatDelegate's private static list of
 * activity delegates by reflection, and the @After step puts the process-wide default night mode
 * back to follow-system so dark mode does not carry into later tests in the same JVM.
 */
package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.ReportUsActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;
import com.sytedor.phonecontactscall.ui.activity.SplashActivity;
import com.sytedor.phonecontactscall.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

/** The saved language and theme, applied from the app's start to every screen. */
@RunWith(RobolectricTestRunner.class)
public class DialerApplicationTest {
    private final DialerApplication app = ApplicationProvider.getApplicationContext();

    @Before
    public void forgetScreensOfEarlierTests() throws Exception {
        // Screens earlier tests in this JVM left open would be recreated by the night-mode change.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, so it must be opened first; if AppCompat has no field by that
        // name, getDeclaredField throws NoSuchFieldException and each test fails before it runs.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theSavedLanguageAndThemeApplyToEveryScreen() {
        // The values are stored before app.onCreate runs again, which is the start-up path
        // expected to pick up "ar" and "DARK".
        NumberListCallback prefs = new NumberListCallback(app, 1);
        prefs.putString("dialerLanguageCode", "ar");
        prefs.putString("selectedTheme", "DARK");
        // The next start of the app.
        app.onCreate();

        List<Class<? extends Activity>> screens = List.of(SplashActivity.class, StartActivity.class,
                LanguageActivity.class, SetDefaultActivity.class, MainActivity.class, SearchActivity.class,
                BlockActivity.class, CallHistoryActivity.class, DeclineActivity.class, ReportUsActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Each screen is created, started and resumed, checked and destroyed before the next,
            // with its class name as the assertion message to tell which one failed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            Configuration configuration = activity.getResources().getConfiguration();
            assertEquals(screen.getSimpleName(), "ar", configuration.getLocales().get(0).getLanguage());
            // Masking uiMode keeps only the night bits; the saved "DARK" must turn them into
            // UI_MODE_NIGHT_YES.
            assertEquals(screen.getSimpleName(), Configuration.UI_MODE_NIGHT_YES, configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
            controller.destroy();
        }
    }
}
