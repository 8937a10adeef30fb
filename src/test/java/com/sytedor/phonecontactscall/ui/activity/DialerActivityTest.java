/*
 * Robolectric tests for DialerActivity placing calls through TelecomManager. An ACTION_CALL intent
 * with a tel: URI is expected to give exactly one outgoing call record, carrying either the chosen
 * SIM's account handle or the default one. No call is placed when another package is the default
 * dialer. The intentType extra switches the activity to a missed-call path, where it starts a call
 * intent or an SMS intent instead. Outgoing calls are read back from the TelecomManager shadow,
 * and TestPhone.finish runs after each test.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.TestPhone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelecomManager;

/** Every call the app places reaches Telecom through DialerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DialerActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new test instance for every test, so each test gets its own FakeTelecom and
     * field values.
     */
    private final FakeTelecom telecom = new FakeTelecom();
    private final TelecomManager telecomManager = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private DialerActivity call(Intent intent) {
        return Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
    }

    @Test
    public void callIsPlacedWithTheChosenSim() {
        PhoneAccountHandle sim2 = new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), "sim2");
        // The chosen SIM travels in the intent extras under the Telecom account-handle key.
        DialerActivity activity = call(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234"))
                .putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, sim2));

        ShadowTelecomManager.OutgoingCallRecord placed = shadowOf(telecomManager).getOnlyOutgoingCall();
        assertEquals(Uri.parse("tel:5551234"), placed.address);
        // The handle from the intent must reach the placed call unchanged, and the activity then
        // finishes.
        assertEquals(sim2, placed.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, PhoneAccountHandle.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAChosenSimTheDefaultOneCalls() {
        call(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234")));
        ShadowTelecomManager.OutgoingCallRecord placed = shadowOf(telecomManager).getOnlyOutgoingCall();
        // With no handle in the intent, the placed call still carries one, and its id "sim1" is
        // expected as the default account.
        assertEquals("sim1", placed.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, PhoneAccountHandle.class).getId());
    }

    @Test
    public void notTheDefaultDialerPlacesNothing() {
        // Making another package the default dialer means this app is not the default, so no
        // outgoing call is recorded.
        shadowOf(telecomManager).setDefaultDialerPackage("com.android.dialer");
        call(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234")));
        assertTrue(shadowOf(telecomManager).getAllOutgoingCalls().isEmpty());
    }

    @Test
    public void missedCallBackAndMessage() {
        // "MISSED_CALL_BACK" with the missed number is turned into an ACTION_CALL intent for
        // tel:5551234, after which the activity finishes.
        DialerActivity back = call(new Intent(app, DialerActivity.class).putExtra("intentType", "MISSED_CALL_BACK").putExtra("numberMissedCall", "5551234"));
        Intent callIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, callIntent.getAction());
        assertEquals("tel:5551234", callIntent.getData().toString());
        assertTrue(back.isFinishing());

        // "MISSED_CALL_MESSAGE" with the same number gives an SENDTO intent for smsto:5551234
        // instead.
        call(new Intent(app, DialerActivity.class).putExtra("intentType", "MISSED_CALL_MESSAGE").putExtra("numberMissedCall", "5551234"));
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5551234", sms.getData().toString());
    }
}
