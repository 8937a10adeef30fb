/*
 * Robolectric tests of the Dialer tab. setUp clears static state that outlives a test in the same
 * JVM, and each test arranges preferences, providers, telecom accounts or SIM state before calling
 * open, so the fragment meets them when it is created. Tests then press dial-pad keys and buttons
 * through DialPadViews and check the typed text, recorded tones, dialogs, toasts and started
 * intents. keyButtonN types the digit N+1 for N from 0 to 8, keyButton9 types 0, keyButton10 types
 * * and keyButton12 types #.
 */
package com.sytedor.phonecontactscall;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;

/** Dialer tab: typing, deleting, calling, redial, add contact, matching contacts and the toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class DialerFragmentTest {
    private Application app;
    private MainActivity activity;
    private DialerFragment dialer;
    private DialPadViews pad;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        // numberBuilder is static, so digits typed in an earlier test would otherwise still be in
        // the field.
        DialerFragment.numberBuilder.setLength(0);
        MainActivity.isReviewTriggered = false;
        // Clears the tones recorded so far, so the counts checked below start at zero.
        ShadowToneGenerator.reset();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private void open() {
        dialer = (DialerFragment) TestPhone.openTab(R.id.dialer);
        activity = (MainActivity) dialer.requireActivity();
        pad = dialer.binding.dialPad;
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running work posted to it that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String typed() {
        return ((EditText) dialer.binding.numberEdtTxt).getText().toString();
    }

    @Test
    public void keysTypeTheNumberWithTones() {
        open();

        pad.keyButton4.performClick();
        pad.keyButton9.performClick();
        pad.keyButton10.performClick();
        pad.keyButton12.performClick();

        assertEquals("50*#", typed());
        // One tone per key: the first is DTMF 5 and the fourth, for #, is TONE_DTMF_P.
        assertEquals(4, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(ToneGenerator.TONE_DTMF_5, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertEquals(ToneGenerator.TONE_DTMF_P, ShadowToneGenerator.getPlayedTones().get(3).type());
    }

    @Test
    public void keysAreSilentWhenDialPadSoundIsOff() {
        // The setting is committed before open, so the fragment already sees the sound turned off
        // when it starts; the key still types.
        app.getSharedPreferences("DialerPref", 0).edit().putBoolean("dialPadSound", false).commit();
        open();

        pad.keyButton0.performClick();

        assertEquals("1", typed());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    @Test
    public void deleteRemovesLastDigitAndLongPressClears() {
        open();
        pad.keyButton0.performClick();
        pad.keyButton1.performClick();
        pad.keyButton2.performClick();

        // One press removes the last character, "123" to "12", and the button stays visible while
        // text remains. A long press empties the field, hides the button with GONE and the
        // add-number text with INVISIBLE.
        pad.clearBtn.performClick();
        assertEquals("12", typed());
        assertEquals(View.VISIBLE, pad.clearBtn.getVisibility());

        pad.clearBtn.performLongClick();
        assertEquals("", typed());
        assertEquals(View.GONE, pad.clearBtn.getVisibility());
        assertEquals(View.INVISIBLE, ((View) dialer.binding.addNumberTxt).getVisibility());
    }

    @Test
    public void callingAsksToBecomeThePhoneAppThenCalls() {
        TestPhone.setDefaultPhoneApp(false);
        open();
        pad.keyButton4.performClick();
        // Two presses of keyButton4 type "55".
        pad.keyButton4.performClick();

        pad.callBtn.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.okText).performClick();
        Intent roleRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, roleRequest.getAction());

        TestPhone.setDefaultPhoneApp(true);
        shadowOf(activity).receiveResult(roleRequest, Activity.RESULT_OK, null);
        // Lets work posted after the result run before the call is checked.
        idle();

        assertCalled("55");
    }

    @Test
    public void declinedPhoneAppPromptStillCalls() {
        TestPhone.setDefaultPhoneApp(false);
        open();
        pad.keyButton6.performClick();

        pad.callBtn.performClick();
        // Cancelling the prompt does not stop the call: an implicit intent with no component and
        // data tel:7 is started instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelText).performClick();

        // Not the phone app, so the phone's own dialer takes the call.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:7", call.getDataString());
        assertNull(call.getComponent());
    }

    @Test
    public void withTwoSimsTheCallGoesOutOnThePickedOne() {
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle second = null;
        for (String id : new String[]{"sim1", "sim2"}) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), id);
            // Two enabled call-provider accounts labelled SIM1 and SIM2 are registered, and second
            // keeps the last handle, the one for sim2.
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, id.toUpperCase())
                    .setAddress(Uri.parse("tel:")).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
            second = handle;
        }
        open();
        pad.keyButton2.performClick();

        pad.callBtn.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("SIM2", ((TextView) chooser.findViewById(R.id.sim2Text)).getText().toString());
        chooser.findViewById(R.id.sim2Text).performClick();

        // Picking sim2Text dismisses the chooser, and the tel:3 intent carries the sim2 handle as
        // EXTRA_PHONE_ACCOUNT_HANDLE.
        assertFalse(chooser.isShowing());
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:3", call.getDataString());
        assertEquals(second, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void noCallWithoutSim() {
        // With the SIM absent the call button only shows the no-SIM toast and starts nothing.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        open();
        pad.keyButton0.performClick();

        pad.callBtn.performClick();

        assertEquals(app.getString(R.string.no_sim_inserted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callButtonWithNoNumberFillsInTheLastCall() {
        TestProviders log = TestProviders.callLog();
        log.addCall("5550001", CallLog.Calls.OUTGOING_TYPE, 1000L, 0);
        // Of the two outgoing calls, the one added with 2000L rather than 1000L is the one
        // expected to fill the field.
        log.addCall("5550002", CallLog.Calls.OUTGOING_TYPE, 2000L, 0);
        open();

        pad.callBtn.performClick();
        // The field fills in after the click returns, and pressing call with an empty field dials
        // nothing.
        waitUntil(() -> typed().length() > 0);

        assertEquals("5550002", typed());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void addNumberOpensTheNewContactFormInTheChosenAccount() {
        open();
        pad.keyButton1.performClick();
        pad.keyButton2.performClick();

        ((View) dialer.binding.addNumberTxt).performClick();
        // The action button is pressed without picking an account row, and the form still gets the
        // typed "23" as number and "Phone" as type.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionButton).performClick();

        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("23", form.getStringExtra("number"));
        assertEquals("Phone", form.getStringExtra("type"));
    }

    @Test
    public void typedDigitsFindContactsAndCallThePickedNumber() {
        TestProviders contacts = TestProviders.contacts();
        contacts.add("Alice Smith", false, "5551234");
        contacts.add("Bob Jones", false, "7770000", "7771111");
        open();
        RecyclerView list = (RecyclerView) dialer.binding.recyclerView;
        // With nothing typed both contacts are listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // keyButton6 types 7: Alice's number has no 7, so only Bob is left.
        pad.keyButton6.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = TestPhone.row(list, 0);
        assertEquals("Bob Jones", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        Spanned number = (Spanned) ((TextView) row.findViewById(R.id.phnNumberText)).getText();
        // The matching first digit of the number is coloured by a single ForegroundColorSpan over
        // characters 0 to 1.
        assertEquals(1, number.getSpans(0, 1, ForegroundColorSpan.class).length);

        row.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Bob has two numbers, so the row opens a picker; item 1 is 7771111.
        shadowOf(picker).clickOnItem(1);

        assertCalled("7771111");
    }

    @Test
    public void toolbarSearchOpensSearch() {
        open();

        dialer.binding.materialToolbar.getMenu().performIdentifierAction(R.id.search, 0);

        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
