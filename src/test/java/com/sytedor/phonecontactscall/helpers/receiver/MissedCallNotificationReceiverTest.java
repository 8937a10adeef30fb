/*
 * Sends TelecomManager's show-missed-calls broadcast to the app and checks the notification posted
 * under id 43. Before each test, WorkManager is set up with a synchronous executor, so any work
 * the receiver enqueues runs straight away. The notification is expected only when READ_CALL_LOG
 * has been granted.
 */
package com.sytedor.phonecontactscall.helpers.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Telecom's missed-calls broadcast becomes the app's missed-call notification. */
@RunWith(RobolectricTestRunner.class)
public class MissedCallNotificationReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startWorkManager() {
        // A SynchronousExecutor runs enqueued work on the calling thread, so its results are in
        // place once the looper is idle.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /**
     * Builds the broadcast with the count and number extras, then drains the main looper so the
     * receiver and any posted tasks finish before the asserts run.
     */
    private void missedCalls(int count, String number) {
        app.sendBroadcast(new Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION)
                .putExtra(TelecomManager.EXTRA_NOTIFICATION_COUNT, count)
                .putExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missedCallsAreNotifiedAndOpenTheCallsTab() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        missedCalls(2, "5551234");

        Notification notification = shadowOf(notifications).getNotification(43);
        assertEquals("Missed call", notification.extras.getString(Notification.EXTRA_TITLE));
        // The count and number from the extras appear in the text as given, here 2 and 5551234.
        assertEquals("You have 2 missed call(s) from 5551234", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The content intent targets MainActivity and carries isFromNotification set to true.
        assertTrue(open.getBooleanExtra("isFromNotification", false));
    }

    @Test
    public void withoutCallLogAccessNothingIsShown() {
        // No permission is granted here, so the same broadcast leaves id 43 empty.
        missedCalls(1, "5551234");
        assertNull(shadowOf(notifications).getNotification(43));
    }
}
