/*
 * Tests the two paths of SetDefaultActivity. While the app is not the default dialer, defaultBtn
 * and back ask for RoleManager.ROLE_DIALER; once it is, defaultBtn asks for
 * ActivityUtils.REQUIRED_PERMISSIONS with request code 100. Granting all of them opens
 * MainActivity, while a denial brings up a dialog whose action asks again or opens the app's
 * settings, depending on the rationale flag. open launches with isFromOpen and idles the main
 * looper, and answer sends back the same result for every permission.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The default-dialer screen: the dialer role, the seven permissions and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SetDefaultActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void settingTheAppAsDefaultPhoneAppOpensMain() {
        // With the permissions granted up front, becoming default is the only step left, so the
        // role result alone leads to MainActivity.
        shadowOf(app).grantPermissions(ActivityUtils.REQUIRED_PERMISSIONS);
        SetDefaultActivity screen = open();
        screen.findViewById(R.id.defaultBtn).performClick();

        // On the role path, defaultBtn uses startActivityForResult with the REQUEST_ROLE action
        // and the dialer role name.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.app.role.action.REQUEST_ROLE", request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"));
        // The user says yes.
        TestPhone.setDefaultPhoneApp(true);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity gets isFromOpen true, the extra MainActivityTest launches with when
        // counting resumes toward a review.
        assertTrue(main.getBooleanExtra("isFromOpen", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSevenPermissionsAreAskedForOnceDefaultAndAllGrantedOpenMain() {
        // Making this package the default dialer in TelecomManager skips the role request, so
        // defaultBtn goes straight to asking for permissions.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        SetDefaultActivity screen = open();
        screen.findViewById(R.id.defaultBtn).performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(ActivityUtils.REQUIRED_PERMISSIONS, asked.requestedPermissions);
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsAreAskedAgainOrOpenTheAppSettingsWhenDeniedForGood() {
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        SetDefaultActivity screen = open();
        // The rationale is set only for READ_CONTACTS. With true, the dialog offers "allow" and
        // asks again with code 100; with false, the next denial offers "setting", which opens the
        // application details page for this package.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS, true);
        answer(screen, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView action = dialog.findViewById(R.id.actionButton);
        assertEquals(screen.getString(R.string.allow), action.getText().toString());
        action.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS, false);
        answer(screen, PackageManager.PERMISSION_DENIED);
        action = ShadowDialog.getLatestDialog().findViewById(R.id.actionButton);
        assertEquals(screen.getString(R.string.setting), action.getText().toString());
        action.performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }

    @Test
    public void thePrivacyPolicyLinkOpensInTheBrowser() {
        SetDefaultActivity screen = open();
        TextView policy = screen.findViewById(R.id.policyText);
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), ClickableSpan.class);
        // The first clickable span in the policy text opens an https link with ACTION_VIEW.
        links[0].onClick(policy);

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void backWhileNotTheDefaultDialerAsksForTheRoleAgain() {
        SetDefaultActivity screen = open();
        screen.getOnBackPressedDispatcher().onBackPressed();

        // While the app is not the default dialer, back does not finish the screen; it starts the
        // role request again.
        assertFalse(screen.isFinishing());
        assertEquals("android.app.role.action.REQUEST_ROLE", shadowOf(app).getNextStartedActivity().getAction());
    }

    private SetDefaultActivity open() {
        Intent intent = new Intent(app, SetDefaultActivity.class).putExtra("isFromOpen", true);
        SetDefaultActivity screen = Robolectric.buildActivity(SetDefaultActivity.class, intent).setup().get();
        // idle runs anything the screen posted during setup before a test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The system's answer to the request for the seven permissions. */
    private static void answer(SetDefaultActivity screen, int result) {
        // One result per requested permission, all the same, mirrors the arrays the system hands
        // back for this request.
        int[] results = new int[ActivityUtils.REQUIRED_PERMISSIONS.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(100, ActivityUtils.REQUIRED_PERMISSIONS, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
