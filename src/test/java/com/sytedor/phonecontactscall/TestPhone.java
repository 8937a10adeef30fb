package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ui.activity.DialerActivity;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The phone's part in the tests: what the user allowed, and waiting for the app's background work. */
public final class TestPhone {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
            "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE",
            "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS"};

    private TestPhone() {
    }

    /** The user granted the runtime permissions and made the app the default phone app; the phone has one SIM. */
    public static Application setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PERMISSIONS);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1")
                .setAddress(Uri.parse("tel:5550100")).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim);
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        // Library statics outlive a test under Robolectric: FileProvider would keep the file
        // folders of the first test that shared a file.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return app;
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The call went to the app's own call trampoline, which hands it to Telecom. */
    public static void assertCalled(String number) {
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, Uri.decode(call.getDataString()));
        assertEquals(DialerActivity.class.getName(), call.getComponent().getClassName());
    }

    /** Runs the main looper until done holds, letting background threads finish; fails after 5 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = SystemClock.uptimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
