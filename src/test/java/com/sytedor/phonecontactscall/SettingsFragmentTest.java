/*
 * Robolectric tests of the settings tab. Each test opens the tab through TestPhone, then clicks a
 * row and checks one of three things: the intent the click started, the "DialerPref" shared
 * preferences, or a toggle's state. setUp prepares the phone (permissions, SIM, default dialer)
 * and resets a shared static. tearDown waits for the app's background threads. tap only works
 * after open, because openTab discards the activities the main screen started on its own.
 */
package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Settings tab: the rows that open screens or links, the theme sheet and the five switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Application app;
    private View settings;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        // Statics outlive a test under Robolectric, so this shared instance is reset before each
        // test starts.
        NumberListCallback.instance = null;
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Every test must call this before tap or findViewById, since settings stays null until then.
     */
    private void open() {
        settings = TestPhone.openTab(R.id.settings).requireView();
    }

    /**
     * Returns null when the click started no activity; the callers' getComponent or getAction then
     * throws and fails the test.
     */
    private Intent tap(int row) {
        settings.findViewById(row).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the preferences file the fragment reads and writes.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("DialerPref", 0);
    }

    @Test
    public void blockedNumbersRowOpensTheBlockList() {
        open();
        assertEquals(BlockActivity.class.getName(), tap(R.id.blockListBtn).getComponent().getClassName());
    }

    @Test
    public void languageRowOpensTheLanguageScreen() {
        open();
        assertEquals(LanguageActivity.class.getName(), tap(R.id.languageBtn).getComponent().getClassName());
    }

    @Test
    public void themeSheetSavesAndAppliesTheChosenTheme() {
        open();
        settings.findViewById(R.id.themeBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With no stored theme, the sheet preselects the system option.
        assertEquals(R.id.systemRadio, ((RadioGroup) sheet.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        ((RadioGroup) sheet.findViewById(R.id.radioGroup)).check(R.id.darkRadio);
        sheet.findViewById(R.id.doneBtn).performClick();

        // Tapping done must both dismiss the sheet and persist the choice.
        assertFalse(sheet.isShowing());
        assertEquals("DARK", prefs().getString("selectedTheme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is a process-wide static that would carry into later tests, so it
        // is put back to follow-system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void quickRepliesRowOpensTheQuickReplies() {
        open();
        assertEquals(DeclineActivity.class.getName(), tap(R.id.declineMsgBtn).getComponent().getClassName());
    }

    @Test
    public void eachSwitchRowFlipsAndStoresItsSetting() {
        open();
        // The four arrays are parallel by index: row, toggle, preference key and default value.
        // For example, i = 2 is soundBtn, soundToggle, "dialPadSound", true; after the click, the
        // toggle and the stored value are both false.
        int[] rows = {R.id.callerNameBtn, R.id.showIdBtn, R.id.soundBtn, R.id.flashBtn, R.id.vibrateBtn};
        int[] toggles = {R.id.callerNameToggle, R.id.showIdToggle, R.id.soundToggle, R.id.flashToggle, R.id.vibrateToggle};
        String[] keys = {"callerName", "showCallerID", "dialPadSound", "ledFlash", "vibrateOnCall"};
        boolean[] defaults = {false, false, true, false, true};
        for (int i = 0; i < rows.length; i++) {
            ToggleButton toggle = settings.findViewById(toggles[i]);
            assertEquals(keys[i], defaults[i], toggle.isChecked());

            settings.findViewById(rows[i]).performClick();

            assertEquals(keys[i], !defaults[i], toggle.isChecked());
            // The fallback is the default itself, so this passes only if the click wrote the
            // flipped value.
            assertEquals(keys[i], !defaults[i], prefs().getBoolean(keys[i], defaults[i]));
        }
    }

    @Test
    public void switchesShowTheStoredSettings() {
        // commit writes synchronously, so the values are stored before the fragment binds its
        // switches.
        prefs().edit().putBoolean("callerName", true).putBoolean("dialPadSound", false).commit();
        open();
        assertTrue(((ToggleButton) settings.findViewById(R.id.callerNameToggle)).isChecked());
        assertFalse(((ToggleButton) settings.findViewById(R.id.soundToggle)).isChecked());
    }

    @Test
    public void rateRowOpensTheStorePage() {
        open();
        Intent store = tap(R.id.rateUsBtn);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void shareRowSharesTheStoreLink() {
        open();
        Intent chooser = tap(R.id.shareAppBtn);
        // The share intent arrives wrapped in a chooser; the inner intent is carried in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void policyRowOpensThePrivacyPolicy() {
        open();
        Intent policy = tap(R.id.policyBtn);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme is checked, not the address.
        assertTrue(policy.getDataString().startsWith("https://"));
    }

    @Test
    public void consentRowIsHiddenWhenNoConsentChoiceIsRequired() {
        open();
        // With no consent choice required in these tests, the row must stay GONE rather than
        // INVISIBLE.
        assertEquals(View.GONE, settings.findViewById(R.id.policySettingBtn).getVisibility());
    }
}
