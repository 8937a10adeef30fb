/*
 * Turns each incoming Firebase Cloud Messaging push that carries a notification payload into a
 * local notification that opens MainActivity. onMessageReceived pulls the title, body, link and
 * one data key/value pair from the message and passes them to showNotification. showNotification
 * attaches the pair as extras on the launch intent, builds the notification on the
 * notification_channel channel and posts it.
 */
package com.sytedor.phonecontactscall.adsData.extra;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import androidx.core.app.NotificationCompat;
import com.sytedor.phonecontactscall.R;
import com.google.firebase.messaging.RemoteMessage;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import java.util.Map;
import java.util.Objects;

public class DialerMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
    }



    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATION",
                "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);

        // getNotification is null for data-only messages, so checking it first keeps the getTitle
        // and getBody calls below from throwing and means such messages show nothing.
        if (remoteMessage.getNotification() != null) {

            // Only the last data entry is passed on
            String keyword = null;
            String valueText = null;
            // Which entry ends up last depends on the map's iteration order; with an empty data
            // map both stay null and showNotification adds no extras.
            for (Map.Entry<String, String> entrySet : remoteMessage.getData().entrySet()) {
                keyword = entrySet.getKey();
                valueText = entrySet.getValue();
            }

            String getTitle = remoteMessage.getNotification().getTitle();
            String getLink = Objects.toString(remoteMessage.getNotification().getLink(), null);
            String getMessgae = remoteMessage.getNotification().getBody();

            Uri link = null;
            if (getLink != null) {
                link = Uri.parse(getLink);
            }


            showNotification(getTitle, String.valueOf(link), getMessgae, keyword, valueText);
        }
    }



    public void showNotification(String title, String url, String message, String key, String value) {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        // Both must be present: a message with a key but a null value opens MainActivity with no
        // extras at all.
        if (key != null && value != null) {
            intent.putExtra("key", key);
            intent.putExtra("value", value);
        }

        // CLEAR_TOP closes any activities sitting above an existing MainActivity in the task
        // instead of stacking them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is reused for every push, so UPDATE_CURRENT overwrites the extras of an
        // earlier pending intent with this message's pair; Android 12 and later require a
        // mutability flag such as IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        //Step 1 : Create Notification Builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

        //Step 2 : Setup Notification
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setAutoCancel(true);
        // The pattern alternates off and on milliseconds, starting with a delay: wait 1s, buzz 1s,
        // pause 1s, buzz 1s, pause 1s.
        notificationBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentIntent(pendingIntent);

        //Step 3 : Create Notification Manager
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Step 4 : Create Notification Channel
        notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

        //Step 5 : Show Notification
        notificationManager.notify(0, notificationBuilder.build());
    }
}
