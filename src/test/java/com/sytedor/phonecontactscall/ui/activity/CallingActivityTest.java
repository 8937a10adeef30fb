/*
 * Robolectric tests for the in-call screen, driven through FakeTelecom. Each test adds calls with
 * a state and direction, opens the screen with the calling intent from ActivityIntentFactory, and
 * taps views through the activity's binding fields. It then checks the commands FakeTelecom
 * recorded, the audio state of telecom.service, what the screen shows, and which activities it
 * starts. The cases are answering, declining, quick-reply SMS, mute, audio routes, the DTMF
 * keypad, hold, adding a call, a waiting call, swap and merge, ending one conference participant,
 * contact actions from the more menu, and blocking. Recorded commands name calls call1, call2 in
 * the order they were added.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.row;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.BlockedNumberContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.SmsManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ActivityIntentFactory;
import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;
import com.sytedor.phonecontactscall.models.CallLogs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The in-call screen, opened as CallService opens it. */
@RunWith(RobolectricTestRunner.class)
public class CallingActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh app field
     * and its own FakeTelecom with no calls.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private final FakeTelecom telecom = new FakeTelecom();

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Waits until the screen has picked up a call into currentCallDetails. It then drains the
     * activities started so far, so later reads see only what the test triggers.
     */
    private CallingActivity open() {
        CallingActivity screen = Robolectric.buildActivity(CallingActivity.class, ActivityIntentFactory.createCallingIntent(app)).setup().get();
        waitUntil(() -> screen.currentCallDetails != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the screen starts from here on is checked
        }
        return screen;
    }

    /**
     * Advances the main looper clock by whole seconds, so posted and delayed work due in that time
     * runs.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void answerTalkAndHangUp() {
        // The ledFlash setting and a fake camera "0" give the screen a torch to use while the call
        // rings.
        new NumberListCallback(app, 1).putBoolean("ledFlash", true);
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        CallingActivity screen = open();
        assertEquals("Incoming call", screen.binding.callStatusText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.linearLayout4.getVisibility());

        // imageView1 answers, which sends answerCall and vibrates.
        screen.binding.imageView1.performClick();
        assertTrue(telecom.sent("answerCall", call));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        telecom.setState(call, Call.STATE_ACTIVE);
        // The connect time is 65 s before now, i.e. 1 min 5 s. After a one-second tick the status
        // reads 01:05 or 01:06, depending on where the tick lands.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder(call.getDetails()).setConnectTimeMillis(System.currentTimeMillis() - 65_000).build());
        idle(1);
        assertTrue(screen.binding.callStatusText.getText().toString().matches("01:0[56]"));
        // The torch blinked while the call rang, and stays off once it is answered.
        assertFalse(shadowOf(camera).getTorchMode("0"));
        // Still off 1.5 s later, so the blinking stopped rather than just sitting between flashes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(shadowOf(camera).getTorchMode("0"));

        // imageView4 sends disconnectCall. Removing the call from telecom then ends it, and after
        // two seconds the status ends with "(Call ended)" and the screen is finishing.
        screen.binding.imageView4.performClick();
        assertTrue(telecom.sent("disconnectCall", call));
        telecom.remove(call);
        idle(2);
        assertTrue(screen.binding.callStatusText.getText().toString().endsWith("(Call ended)"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineRingingCall() {
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        // imageView2 rejects the ringing call.
        open().binding.imageView2.performClick();
        assertTrue(telecom.sent("rejectCall", call));
    }

    @Test
    public void declineWithQuickReply() {
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        CallingActivity screen = open();
        // Opens a balloon of quick replies. Row 1 is the i_ll_call_you_later text, and its tap
        // sends that SMS to the caller and rejects the call.
        screen.binding.sendMessageText.performClick();
        RecyclerView replies = screen.balloon.getContentView().findViewById(R.id.recyclerView);
        row(replies, 1).findViewById(R.id.actionLayout).performClick();

        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5551234", sms.getDestinationAddress());
        assertEquals(app.getString(R.string.i_ll_call_you_later), sms.getText());
        assertTrue(telecom.sent("rejectCall", call));
    }

    @Test
    public void muteAndUnmute() {
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        // relativeLayout5 toggles mute both in the call audio state and on the AudioManager
        // microphone, and marks the button selected.
        screen.binding.relativeLayout5.performClick();
        assertTrue(telecom.service.getCallAudioState().isMuted());
        assertTrue(audio.isMicrophoneMute());
        assertTrue(screen.binding.relativeLayout5.isSelected());
        screen.binding.relativeLayout5.performClick();
        assertFalse(telecom.service.getCallAudioState().isMuted());
        assertFalse(screen.binding.relativeLayout5.isSelected());
    }

    @Test
    public void audioRoutes() {
        int mask = CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER;
        shadowOf(telecom.service).setSupportedRouteMask(mask);
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();

        // With only earpiece and speaker supported, the button toggles between them. Leaving the
        // speaker requests ROUTE_WIRED_OR_EARPIECE. After each tap the test reports the new state
        // with onCallAudioStateChanged, then reads the label and the selected flag.
        screen.binding.audioButton.performClick();
        assertEquals(CallAudioState.ROUTE_SPEAKER, telecom.service.getCallAudioState().getRoute());
        telecom.service.onCallAudioStateChanged(new CallAudioState(false, CallAudioState.ROUTE_SPEAKER, mask));
        assertEquals("Speaker", screen.binding.textView7.getText().toString());
        assertTrue(screen.binding.audioButton.isSelected());
        screen.binding.audioButton.performClick();
        assertEquals(CallAudioState.ROUTE_WIRED_OR_EARPIECE, telecom.service.getCallAudioState().getRoute());
        telecom.service.onCallAudioStateChanged(new CallAudioState(false, CallAudioState.ROUTE_EARPIECE, mask));
        assertEquals("Phone", screen.binding.textView7.getText().toString());
        assertFalse(screen.binding.audioButton.isSelected());

        // With a Bluetooth headset the button lists the routes.
        shadowOf(telecom.service).setSupportedRouteMask(mask | CallAudioState.ROUTE_BLUETOOTH);
        // With Bluetooth supported and the permission granted, the tap opens a route list instead
        // of toggling. In that list row 2 is Bluetooth, and choosing it sets the route and
        // dismisses the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        screen.binding.audioButton.performClick();
        Dialog routes = ShadowDialog.getLatestDialog();
        row(routes.findViewById(R.id.recyclerView), 2).findViewById(R.id.audioTypeRadio).performClick();
        assertEquals(CallAudioState.ROUTE_BLUETOOTH, telecom.service.getCallAudioState().getRoute());
        assertFalse(routes.isShowing());
    }

    @Test
    public void keypadSendsTones() {
        Call call = telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // relativeLayout6 opens the keypad, which the test reads as visible after a one-second
        // idle.
        screen.binding.relativeLayout6.performClick();
        idle(1);
        assertEquals(View.VISIBLE, screen.binding.companySectionLayout.getVisibility());

        // Each key press sends playDtmfTone with the call and the digit, plus stopDtmfTone, and
        // appends the digit to editText, giving "5#".
        screen.binding.contentBinding.root.findViewById(R.id.incallKey5).performClick();
        screen.binding.contentBinding.root.findViewById(R.id.incallKeyHash).performClick();
        List<String> tones = telecom.commands;
        assertTrue(tones.contains("playDtmfTone [call1, 5]"));
        assertTrue(tones.contains("playDtmfTone [call1, #]"));
        assertTrue(telecom.sent("stopDtmfTone", call));
        assertEquals("5#", screen.binding.editText.getText().toString());

        // imageView12 hides the keypad again.
        screen.binding.imageView12.performClick();
        assertEquals(View.GONE, screen.binding.companySectionLayout.getVisibility());
    }

    @Test
    public void holdAndResume() {
        Call call = telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // relativeLayout7 sends holdCall. The status and the button label follow the state telecom
        // reports, and the second tap sends unholdCall.
        screen.binding.relativeLayout7.performClick();
        assertTrue(telecom.sent("holdCall", call));
        telecom.setState(call, Call.STATE_HOLDING);
        assertEquals("On hold", screen.binding.callStatusText.getText().toString());
        assertEquals("Resume", screen.binding.textView8.getText().toString());
        screen.binding.relativeLayout7.performClick();
        assertTrue(telecom.sent("unholdCall", call));
    }

    @Test
    public void addCallOpensContactPicker() {
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // relativeLayout8 starts SearchActivity with the addCall flag set.
        screen.binding.relativeLayout8.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("addCall", false));
    }

    @Test
    public void waitingCallRingsInFront() {
        Call active = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        telecom.add("5552222", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        CallingActivity screen = open();
        // Telecom updates the active call.
        telecom.setState(active, Call.STATE_ACTIVE);
        assertEquals("Incoming call", screen.binding.callStatusText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.linearLayout4.getVisibility());
    }

    @Test
    public void swapAndMergeTwoCalls() {
        Call first = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        Call second = telecom.add("5552222", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        CallingActivity screen = open();
        // With one call holding and one active, birthdayLayout shows the controls for two calls.
        // linearLayout5 swaps them by unholding the first.
        telecom.setState(first, Call.STATE_HOLDING);
        telecom.setState(second, Call.STATE_ACTIVE);
        assertEquals(View.VISIBLE, screen.binding.birthdayLayout.getVisibility());

        screen.binding.linearLayout5.performClick();
        assertTrue(telecom.sent("unholdCall", first));
        // Merging needs the active call to list the other as conferenceable, so the test adds it
        // to that list by reflection. linearLayout6 then sends conference for call2 with call1.
        ReflectionHelpers.<List<Call>>getField(second, "mConferenceableCalls").add(first);
        screen.binding.linearLayout6.performClick();
        assertTrue(telecom.commands.contains("conference [call2, call1]"));
    }

    @Test
    public void endOneConferenceParticipant() {
        Call first = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        Call second = telecom.add("5552222", Call.STATE_ACTIVE, Call.Details.DIRECTION_INCOMING);
        // Both calls join one conference, so the screen shows addressLayout, which opens a
        // participant list.
        telecom.conference(first, second);
        CallingActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding.addressLayout.getVisibility());

        screen.binding.addressLayout.performClick();
        Dialog participants = ShadowDialog.getLatestDialog();
        // Row 1 is the second call, and tapping it disconnects only that participant.
        View row = row(participants.findViewById(R.id.recyclerView), 1);
        assertEquals("5552222", ((android.widget.TextView) row.findViewById(R.id.nameText)).getText().toString());
        row.performClick();
        assertTrue(telecom.sent("disconnectCall", second));
        assertFalse(telecom.sent("disconnectCall", first));
    }

    @Test
    public void savedCallerOpensDetails() {
        // The contact is saved before the call, and its name and "Mobile" number label arrive
        // through a background lookup, so the test waits for both.
        TestProviders.contacts().add("Alice", false, "5551234");
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        waitUntil(() -> screen.binding.addPhoneText.getText().toString().equals("Alice"));
        waitUntil(() -> screen.binding.textView4.getText().toString().equals("Mobile 5551234"));

        // imageView11 opens the more menu. For a saved caller, linearLayout9 reads "Contact
        // details" and opens CallLogDetailsActivity with Alice's model.
        screen.binding.imageView11.performClick();
        assertEquals("Contact details", screen.binding.textView11.getText().toString());
        screen.binding.linearLayout9.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallLogDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Alice", ((CallLogs) started.getSerializableExtra("callLogModel")).getCallerName());
    }

    @Test
    public void unknownCallerIsAddedToContacts() {
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // For an unknown caller, the same entry reads "Add contact" and opens an account list.
        // Picking row 0 and the action button starts AddContactActivity with the number.
        screen.binding.imageView11.performClick();
        assertEquals("Add contact", screen.binding.textView11.getText().toString());
        screen.binding.linearLayout9.performClick();
        Dialog accounts = ShadowDialog.getLatestDialog();
        row(accounts.findViewById(R.id.recyclerView), 0).performClick();
        accounts.findViewById(R.id.actionButton).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5551234", started.getStringExtra("number"));
    }

    @Test
    public void moreMenuCallsMessagesAndVideoCalls() {
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // Each action closes the menu, so imageView11 reopens it before the next. linearLayout11
        // starts an SMS, linearLayout12 a tel: video call, and linearLayout10 an ACTION_CALL aimed
        // at DialerActivity.
        screen.binding.imageView11.performClick();
        screen.binding.linearLayout11.performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5551234", sms.getData().toString());

        screen.binding.imageView11.performClick();
        screen.binding.linearLayout12.performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:5551234", video.getData().toString());

        screen.binding.imageView11.performClick();
        screen.binding.linearLayout10.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(DialerActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("tel:5551234", call.getData().toString());
    }

    @Test
    public void blockCallerAndHangUp() {
        Call call = telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = open();
        // linearLayout7 inserts the number into the blocked-number provider, recorded as the first
        // insert statement. It then toasts, flips the label to "Unblock" and hangs up.
        screen.binding.linearLayout7.performClick();

        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(BlockedNumberContract.BlockedNumbers.CONTENT_URI, insert.getUri());
        assertEquals("5551234", insert.getContentValues().getAsString(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER));
        assertEquals(app.getString(R.string.number_blocked), ShadowToast.getTextOfLatestToast());
        assertEquals("Unblock", screen.binding.tvBlock.getText().toString());
        assertTrue(telecom.sent("disconnectCall", call));
    }
}
