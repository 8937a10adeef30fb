/*
 * Checks that DialerMessagingService posts a notification for a push message with a notification
 * part, and posts nothing for a data-only message. Messages are built from a raw Bundle wrapped in
 * RemoteMessage, so no Firebase connection is needed. The posted notification is read back from
 * the shadow NotificationManager, and its content intent is unpacked to check the target activity
 * and the extras.
 */
package com.sytedor.phonecontactscall.adsData.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message with a notification part is shown; tapping it opens the app. */
@RunWith(RobolectricTestRunner.class)
public class DialerMessagingServiceTest {
    /**
     * Field initialisers run once per test instance, so each test gets a fresh service.
     */
    private final DialerMessagingService service = Robolectric.setupService(DialerMessagingService.class);
    private final NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Only the notification keys differ between the two messages. The screen/settings data pair is
     * always present, so the data-only test shows that data alone posts nothing.
     */
    private static RemoteMessage message(boolean withNotification) {
        Bundle bundle = new Bundle();
        if (withNotification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "News");
            bundle.putString("gcm.n.body", "A new version is out");
        }
        bundle.putString("screen", "settings");
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushNotificationIsShown() {
        service.onMessageReceived(message(true));
        // The service is expected to post under id 0.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new version is out", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The data pair reaches the intent as separate key and value extras, not as an extra named
        // after its own key.
        assertEquals("screen", open.getStringExtra("key"));
        assertEquals("settings", open.getStringExtra("value"));
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        service.onMessageReceived(message(false));
        assertNull(shadowOf(notifications).getNotification(0));
    }
}
