package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ui.activity.DialerActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The phone and its user in the tests: what the user allowed, the SIM, the default phone app,
 * opening the app on a tab, waiting for the app's background work, and what a list on screen shows.
 */
public final class TestPhone {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
            "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE",
            "android.permission.SEND_SMS", "android.permission.POST_NOTIFICATIONS"};

    private static Set<Thread> threadsBefore = Set.of();

    private TestPhone() {
    }

    /** The user granted the runtime permissions and made the app the default phone app; the phone has one SIM. */
    public static Application setUp() {
        threadsBefore = Thread.getAllStackTraces().keySet();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(PERMISSIONS);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1")
                .setAddress(Uri.parse("tel:5550100")).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).setDefaultOutgoingPhoneAccount("tel", sim);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        setDefaultPhoneApp(true);
        // Library statics outlive a test under Robolectric: FileProvider would keep the file
        // folders of the first test that shared a file.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return app;
    }

    /**
     * Waits for the threads the app started since setUp (background reads and the like), so none
     * of them posts into the next test.
     */
    public static void finish() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(thread) && thread.getName().startsWith("Thread-")) {
                try {
                    thread.join(5000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The app is the default phone app (it holds the dialer role), or another app is. */
    public static void setDefaultPhoneApp(boolean isDefault) {
        Application app = ApplicationProvider.getApplicationContext();
        RoleManager roles = app.getSystemService(RoleManager.class);
        if (isDefault) {
            shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        } else if (roles.isRoleHeld(RoleManager.ROLE_DIALER)) {
            shadowOf(roles).removeHeldRole(RoleManager.ROLE_DIALER);
        }
        // A role whose last holder left is unknown to the shadow: it is offered again.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(isDefault ? app.getPackageName() : "com.android.dialer");
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * The user opens the app's main screen on the bottom bar's item and gets its page; what the
     * screen started on its own is not the page's.
     */
    public static Fragment openTab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(item);
        String page = "f" + main.binding.viewpager.getCurrentItem();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(page) != null);
        shadowOf(app()).clearNextStartedActivities();
        return main.getSupportFragmentManager().findFragmentByTag(page);
    }

    /** The call went to the app's own call trampoline, which hands it to Telecom. */
    public static void assertCalled(String number) {
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, Uri.decode(call.getDataString()));
        assertEquals(DialerActivity.class.getName(), call.getComponent().getClassName());
    }

    /**
     * Runs the main looper, its clock too, until done holds, letting background threads finish;
     * fails after 10 s.
     */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("not reached within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The list's row at position, laid out on a 1000 x 2000 px screen. */
    public static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
