/*
 * Exercises CallService by adding and changing calls through FakeTelecom and watching the effects:
 * the call notification at id 42, the screens started from the Application, the speech engine and
 * the camera torch. Much of this happens asynchronously, so most checks poll with
 * TestPhone.waitUntil rather than asserting at once. Settings are switched on by writing a boolean
 * into the DialerPref preferences before the call is added. TestPhone.finish in tearDown clears
 * the calls between tests.
 */
package com.sytedor.phonecontactscall.helpers.services;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** Telecom hands the default dialer its calls. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final FakeTelecom telecom = new FakeTelecom();

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Returns null until the service has posted the notification, which is why tests poll on it.
     */
    private Notification callNotification() {
        return shadowOf(notifications).getNotification(42);
    }

    private void setting(String key) {
        // apply updates the in-memory preferences at once, so the service sees the setting when
        // the call arrives.
        app.getSharedPreferences("DialerPref", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }

    /**
     * Pops one started Activity off the shadow queue, so each call consumes it; null means nothing
     * more was started.
     */
    private String nextScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The speech engine the service created for the call, once the service holds it. */
    private TextToSpeech engineReady() {
        // Reads the private textToSpeech field of telecom.service by reflection, so renaming that
        // field breaks these tests.
        waitUntil(() -> ReflectionHelpers.getField(telecom.service, "textToSpeech") != null);
        return ReflectionHelpers.getField(telecom.service, "textToSpeech");
    }

    @Test
    public void ringingCallIsAnsweredFromItsNotification() throws Exception {
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        waitUntil(() -> callNotification() != null);
        // With no saved contact, the notification's caller Person is named with the raw number.
        assertEquals("5551234", callNotification().extras.getParcelable(Notification.EXTRA_CALL_PERSON, Person.class).getName().toString());
        // With the screen on, a ringing call posts only the notification and starts no screen.
        assertNull(nextScreen());

        // Firing the answer action is expected to send answerCall and then open CallingActivity.
        callNotification().extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent.class).send();
        waitUntil(() -> telecom.sent("answerCall", call));
        assertEquals(CallingActivity.class.getName(), nextScreen());
        // Once telecom reports the call as active, the notification text becomes Ongoing call and
        // a hang-up action is present.
        telecom.setState(call, Call.STATE_ACTIVE);
        waitUntil(() -> "Ongoing call".equals(String.valueOf(callNotification().extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertNotNull(callNotification().extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, PendingIntent.class));
    }

    @Test
    public void ringingCallWithTheScreenOffOpensTheInCallScreen() {
        // With the screen off, the ringing call opens CallingActivity straight away.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        assertEquals(CallingActivity.class.getName(), nextScreen());
    }

    @Test
    public void ringingCallIsDeclinedFromItsNotification() throws Exception {
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        waitUntil(() -> callNotification() != null);
        // Firing the decline action is expected to send rejectCall for the same call.
        callNotification().extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent.class).send();
        waitUntil(() -> telecom.sent("rejectCall", call));
    }

    @Test
    public void outgoingCallOpensTheInCallScreen() {
        // An outgoing call opens CallingActivity at once. The notification, checked afterwards,
        // reads Outgoing call and has a hang-up action.
        telecom.add("5551234", Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
        assertEquals(CallingActivity.class.getName(), nextScreen());
        waitUntil(() -> callNotification() != null);
        assertEquals("Outgoing call", callNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(callNotification().extras.getParcelable(Notification.EXTRA_HANG_UP_INTENT, PendingIntent.class));
    }

    @Test
    public void callerNameIsSpoken() {
        setting("callerName");
        // The saved contact maps 5551234 to the name Alice.
        TestProviders.contacts().add("Alice", false, "5551234");
        telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        TextToSpeech speech = engineReady();
        // The test reports a successful init through the listener the service registered, then
        // reads what was spoken.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Incoming call from Alice", shadowOf(speech).getLastSpokenText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedCallersPhotoShowsRoundInTheNotification() {
        TestProviders contacts = TestProviders.contacts();
        long alice = contacts.add("Alice", false, "5551234");
        // A 96x96 solid red bitmap is stored as a JPEG contact photo for the caller's number.
        Bitmap photo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        contacts.addPhoto(alice, jpeg.toByteArray());
        telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        // The icon can arrive after the first post of the notification, so the wait covers both
        // conditions.
        waitUntil(() -> callNotification() != null && caller().getIcon() != null);

        Bitmap shown = ((BitmapDrawable) caller().getIcon().loadDrawable(app)).getBitmap();
        // The icon is treated as square. The corners at (0,0) and (size-1,size-1) lie outside the
        // inscribed circle, so a round crop leaves them transparent.
        int size = shown.getWidth();
        // Round: the corners are transparent, the middle is the opaque red photo.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(size - 1, size - 1)));
        int middle = shown.getPixel(size / 2, size / 2);
        assertEquals(255, Color.alpha(middle));
        // JPEG compression shifts the colour slightly, so the check uses red above 200 and green
        // below 50 instead of exact values.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 50);
    }

    private Person caller() {
        return callNotification().extras.getParcelable(Notification.EXTRA_CALL_PERSON, Person.class);
    }

    @Test
    public void unknownCallerIsSpokenDigitByDigit() {
        setting("callerName");
        telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        TextToSpeech speech = engineReady();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Without a saved contact each digit is spoken as a word, so 5551234 becomes "five five
        // five one two three four".
        assertEquals("Incoming call from five five five one two three four", shadowOf(speech).getLastSpokenText());
    }

    @Test
    public void torchBlinksWhileTheCallRings() {
        setting("ledFlash");
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 gives the service a torch to switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        // Draining the posted tasks runs the first step, which turns the torch on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        // Each 1500 ms of looper time flips the torch: on, then off, then on again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(shadowOf(camera).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(shadowOf(camera).getTorchMode("0"));

        // Ending the call turns the torch off at once, and a further 3000 ms shows that no later
        // blink turns it back on.
        telecom.remove(call);
        assertFalse(shadowOf(camera).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void endedCallClearsOrRepostsTheNotification() {
        Call first = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        Call second = telecom.add("5552222", Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
        waitUntil(() -> callNotification() != null);
        // The empty loop drains the queue of activities started for the two calls, so later
        // nextScreen calls see only new starts.
        while (nextScreen() != null) {
            // the screens opened for the two calls
        }

        // Ending one of two calls still leaves a call. The test cancels the notification itself
        // and expects the service to post it again within 250 ms of looper time.
        telecom.remove(second);
        notifications.cancel(42);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitUntil(() -> callNotification() != null);

        // Ending the last call leaves no notification under id 42.
        telecom.remove(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(callNotification());
    }

    @Test
    public void swipedNotificationReopensTheInCallScreen() throws Exception {
        telecom.add("5551234", Call.STATE_ACTIVE, Call.Details.DIRECTION_INCOMING);
        waitUntil(() -> callNotification() != null);
        // Firing the delete intent acts like swiping the notification away, and the service is
        // expected to reopen CallingActivity.
        callNotification().deleteIntent.send();
        String[] screen = new String[1];
        // The array lets the lambda keep the class name it popped, because nextScreen removes the
        // entry from the queue.
        waitUntil(() -> (screen[0] = nextScreen()) != null);
        assertEquals(CallingActivity.class.getName(), screen[0]);
    }
}
