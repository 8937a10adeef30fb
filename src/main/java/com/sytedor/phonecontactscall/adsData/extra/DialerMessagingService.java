package com.sytedor.phonecontactscall.adsData.extra;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.sytedor.phonecontactscall.DataMap;
import com.sytedor.phonecontactscall.NotificationBuilder;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.RemoteMessage;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import java.util.Map;
import java.util.Set;

public class DialerMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
    }



    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // This channel object is only constructed here; it is never registered with the
        // NotificationManager.
        NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATION",
                "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);

        // Only messages that carry a notification payload are shown. Data-only messages are
        // dropped here.
        if (remoteMessage.getNotification() != null) {

            // Build the data map from the message bundle on first access
            if (remoteMessage.data == null) {
                DataMap stringStringMap = new DataMap();
                Set<String> stringSet = remoteMessage.bundle.keySet();
                for (String s : stringSet) {
                    Object obj = remoteMessage.bundle.get(s);
                    // Values that are not strings are skipped, so the map only ever holds String
                    // to String entries.
                    if (obj instanceof String) {
                        String str = (String) obj;
                        // Validate keys and only put string values to the data field
                        if (!s.startsWith("google.") && !s.startsWith("gcm.") && !s.equals("from")
                                && !s.equals("message_type") && !s.equals("collapse_key")) {
                            stringStringMap.put(s, str);
                        }
                    }
                }

                // The result is cached on the message, so later reads do not walk the bundle
                // again.
                remoteMessage.data = (Map<String, String>) stringStringMap;
            }

            // Only the last data entry is passed on
            String keyword = null;
            String valueText = null;
            for (Map.Entry<String, String> entrySet : remoteMessage.data.entrySet()) {
                keyword = entrySet.getKey();
                valueText = entrySet.getValue();
            }

            String getTitle = (String) remoteMessage.getNotification().title;
            String getLink = (String) remoteMessage.getNotification().link;
            String getMessgae = (String) remoteMessage.getNotification().body;

            Uri link = null;
            if (getLink != null) {
                link = Uri.parse(getLink);
            }


            showNotification(getTitle, String.valueOf(link), getMessgae, keyword, valueText);
        }
    }



    /**
     * Each call posts with id 0 on the "notification_channel" channel, so a new message replaces
     * the one already shown. Registering a channel that already exists keeps its current settings.
     */
    public void showNotification(String title, String url, String message, String key, String value) {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        // Extras are added only when both parts are present, so MainActivity sees either both
        // "key" and "value" or neither.
        if (key != null && value != null) {
            intent.putExtra("key", key);
            intent.putExtra("value", value);
        }

        // With CLEAR_TOP, an existing MainActivity is brought forward and any activities above it
        // are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification.
        // The latest extras overwrite the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        //Step 1 : Create Notification Builder
        NotificationBuilder notificationBuilder = new NotificationBuilder(getApplicationContext(), "notification_channel");

        //Step 2 : Setup Notification
        Notification notification = notificationBuilder.notification;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(message);
        notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // The pattern alternates off and on times in milliseconds, starting with off: wait 1s,
        // buzz 1s, pause 1s, buzz 1s, pause 1s.
        notification.vibrate = new long[]{1000L, 1000L, 1000L, 1000L, 1000L};
        // Updating this notification later will not sound or vibrate again.
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.contentIntent = pendingIntent;

        //Step 3 : Create Notification Manager
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Step 4 : Create Notification Channel
        notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));

        //Step 5 : Show Notification
        notificationManager.notify(0, notificationBuilder.build());
    }
}
