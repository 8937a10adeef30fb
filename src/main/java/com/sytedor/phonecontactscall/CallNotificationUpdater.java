/*
 * Builds and posts the single call notification once the contact lookup hands a CurrentCallDetails
 * to invoke. The notifier supplies the context, NotificationManager and avatar helper, and the
 * call's state picks the text, icon and actions. The same builder code runs for the first posting
 * and for every later update. Only the callStateChanged flag separates them, deciding whether an
 * update alerts again.
 */
package com.sytedor.phonecontactscall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.telecom.Call;

import androidx.core.app.NotificationCompat;

import com.sytedor.phonecontactscall.helpers.receiver.NotificationCallReceiver;
import com.sytedor.phonecontactscall.helpers.receiver.NotificationDismissedReceiver;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;

import kotlin.Unit;

/**
 * Receives the call's contact and posts the call notification (id 42): Answer and Decline while
 * the call rings, Hang up otherwise; a tap opens the in-call screen and a swipe sends
 * REMOVE_NOTIFICATION. Mode 0 uses the platform's call style (Android 12 and later), mode 1 a
 * plain notification with actions. With callStateChanged the update alerts again; otherwise only
 * the first posting alerts.
 */
public final class CallNotificationUpdater implements AddDataResultCallback {
    public static final String CHANNEL_ID = "dialer_call_channel";
    /**
     * Fixed id, so each notify replaces the previous call notification rather than adding another.
     */
    public static final int NOTIFICATION_ID = 42;

    public final CallNotifier notifier;
    public final Call call;
    public final boolean callStateChanged;
    /**
     * 0 asks for the call-style notification; any other value, or 0 below Android 12, takes the
     * NotificationCompat path.
     */
    public final int mode;

    public CallNotificationUpdater(CallNotifier notifier, Call call, boolean callStateChanged, int mode) {
        this.notifier = notifier;
        this.call = call;
        this.callStateChanged = callStateChanged;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        CurrentCallDetails details = (CurrentCallDetails) obj;
        // Without a call there is nothing to show.
        if (this.call == null) {
            return Unit.INSTANCE;
        }
        Context context = this.notifier.getMContext();
        NotificationManager manager = this.notifier.notificationManager;
        // High importance allows heads-up display. Creating the channel again on each update
        // leaves an existing channel's importance unchanged.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.calls_channel_name), NotificationManager.IMPORTANCE_HIGH));
        // 2 = ringing, 1 = dialing, 9 = connecting
        int state = CallDetailsFormatter.getCallState(this.call);
        boolean isRinging = state == Call.STATE_RINGING;
        // An empty contact name falls back to the number, e.g. name "" and number "12345" give the
        // title "12345".
        String title = details.getName().length() > 0 ? details.getName() : details.getNumber();
        // Dialing and connecting both read as outgoing; every other non-ringing state, such as
        // active or holding, reads as ongoing.
        String text = context.getString(isRinging ? R.string.incoming_call : state == Call.STATE_DIALING || state == Call.STATE_CONNECTING ? R.string.outgoing_call : R.string.call_ongoing);
        int smallIcon = isRinging ? R.drawable.ic_incoming_call : R.drawable.ic_outgoing_call;
        // The avatar may be null. The call style then builds the person without an icon, and the
        // compat builder shows no large icon.
        Bitmap avatar = this.notifier.getAvatarHelper().getCallContactAvatar(details.getPhotoUri(), true);

        // Apps targeting Android 12 must mark each PendingIntent mutable or immutable.
        // FLAG_UPDATE_CURRENT refreshes an existing intent with the same request code instead of
        // creating a new one.
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, ActivityIntentFactory.createCallingIntent(context), flags);
        // Answer and decline go to the same receiver class and are told apart only by their action
        // string.
        PendingIntent answerIntent = PendingIntent.getBroadcast(context, 1, new Intent(context, NotificationCallReceiver.class).setAction("ACCEPT_CALL"), flags);
        PendingIntent declineIntent = PendingIntent.getBroadcast(context, 2, new Intent(context, NotificationCallReceiver.class).setAction("DECLINE_CALL"), flags);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 3, new Intent(context, NotificationDismissedReceiver.class).setAction("REMOVE_NOTIFICATION"), flags);

        Notification notification;
        if (this.mode == 0 && Build.VERSION.SDK_INT >= 31) {
            Person.Builder person = new Person.Builder().setName(title);
            if (avatar != null) {
                person.setIcon(Icon.createWithBitmap(avatar));
            }
            // For an ongoing call the decline intent serves as the hang-up action, so one
            // DECLINE_CALL broadcast ends both ringing and active calls.
            Notification.CallStyle style = isRinging
                    ? Notification.CallStyle.forIncomingCall(person.build(), declineIntent, answerIntent)
                    : Notification.CallStyle.forOngoingCall(person.build(), declineIntent);
            // The platform takes a call-style notification only with a full-screen intent.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setContentText(text)
                    .setStyle(style)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setOngoing(true)
                    .setOnlyAlertOnce(!this.callStateChanged)
                    .setContentIntent(contentIntent)
                    .setFullScreenIntent(contentIntent, true)
                    .setDeleteIntent(deleteIntent)
                    .build();
        } else {
            // Title and avatar are set directly here and the actions are added by hand, since
            // there is no call style to supply them.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setLargeIcon(avatar)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOngoing(true)
                    .setOnlyAlertOnce(!this.callStateChanged)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(deleteIntent);
            // Only a ringing call gets the full-screen intent on this path; an ongoing call keeps
            // just the content intent for a tap.
            if (isRinging) {
                builder.setFullScreenIntent(contentIntent, true);
                builder.addAction(R.drawable.ic_call_not_connected, context.getString(R.string.call_decline), declineIntent);
                builder.addAction(R.drawable.ic_incoming_call, context.getString(R.string.call_answer), answerIntent);
            } else {
                builder.addAction(R.drawable.ic_call_not_connected, context.getString(R.string.call_hang_up), declineIntent);
            }
            notification = builder.build();
        }
        // Replaces any notification already showing under id 42, including one posted in the other
        // mode.
        manager.notify(NOTIFICATION_ID, notification);
        return Unit.INSTANCE;
    }
}
