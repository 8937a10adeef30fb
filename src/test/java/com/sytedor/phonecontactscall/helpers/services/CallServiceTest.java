package com.sytedor.phonecontactscall.helpers.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;

import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 103, 88, 89: Telecom hands the default dialer its calls. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification callNotification() {
        return shadowOf(notifications).getNotification(42);
    }

    @Test
    public void ringingCallIsAnsweredFromItsNotification() throws Exception {
        FakeTelecom telecom = new FakeTelecom();
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        FakeTelecom.waitFor(() -> callNotification() != null);

        PendingIntent answer = callNotification().extras.getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent.class);
        assertNotNull(answer);
        answer.send();
        FakeTelecom.waitFor(() -> telecom.sent("answerCall", call));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), started.getComponent().getClassName());
    }
}
