/*
 * Handles the accept and decline actions sent from call notifications. Each action serves two
 * cases, told apart by the numberMissedCall extra. When the extra is empty or missing, the action
 * works on the current call through CallManager. Otherwise it opens DialerActivity for that number
 * and cancels the missed-call notification. Both branches then broadcast a request to close system
 * dialogs such as the notification shade.
 */
package com.sytedor.phonecontactscall.helpers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sytedor.phonecontactscall.ActivityIntentFactory;
import com.sytedor.phonecontactscall.NotificationServiceHolder;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.ui.activity.DialerActivity;

import java.util.Objects;

public final class NotificationCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Switching on the hash comes first and equals then confirms the match, so an action
            // whose hash collides but whose text differs returns without doing anything.
            switch (action.hashCode()) {
                case -1484265675:
                    if (!action.equals("ACCEPT_CALL")) {
                        return;
                    }
                    String numberMissedCall = intent.getStringExtra("numberMissedCall");
                    // Null is folded into the empty string, so a missing extra and an empty one
                    // both mean the live ringing call.
                    if (numberMissedCall == null) {
                        numberMissedCall = "";
                    }
                    if (Objects.equals(numberMissedCall, "")) {
                        // The calling screen is started first and the ringing call is accepted
                        // right after.
                        context.startActivity(ActivityIntentFactory.createCallingIntent(context));
                        CallManager.Companion.acceptRingingCall();
                    } else {
                        Intent intent2 = new Intent(context, DialerActivity.class);
                        // A fresh intent has no flags yet, so adding these flags here gives the
                        // same result as setting them in the decline branch.
                        intent2.addFlags(339869696);
                        intent2.putExtra("intentType", "MISSED_CALL_BACK");
                        intent2.putExtra("numberMissedCall", numberMissedCall);
                        context.startActivity(intent2);
                        // NotificationManager cancels by tag and id together, so the null tag and
                        // id 2003 must match how the missed-call notification was posted.
                        new NotificationServiceHolder(context).notificationManager.cancel(null, 2003);
                    }
                    try {
                        // If sending this broadcast fails, the failure is ignored and the receiver
                        // returns either way.
                        context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 1490162215:
                    if (!action.equals("DECLINE_CALL")) {
                        return;
                    }
                    String numberMissedCall2 = intent.getStringExtra("numberMissedCall");
                    if (numberMissedCall2 == null) {
                        numberMissedCall2 = "";
                    }
                    if (Objects.equals(numberMissedCall2, "")) {
                        // With no missed-call number, decline rejects the current call without
                        // opening any screen.
                        CallManager.Companion.rejectCall();
                    } else {
                        Intent intent3 = new Intent(context, DialerActivity.class);
                        intent3.setFlags(339869696);
                        // This intentType value is the only thing that differs from the accept
                        // branch's launch.
                        intent3.putExtra("intentType", "MISSED_CALL_MESSAGE");
                        intent3.putExtra("numberMissedCall", numberMissedCall2);
                        context.startActivity(intent3);
                        new NotificationServiceHolder(context).notificationManager.cancel(null, 2003);
                    }
                    try {
                        context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
