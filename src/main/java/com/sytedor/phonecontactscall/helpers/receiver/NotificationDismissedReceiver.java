/*
 * Reopens the calling screen when a REMOVE_NOTIFICATION broadcast arrives. This happens only on
 * API levels above 33, and only if CallingActivity reports that it is not visible already.
 */
package com.sytedor.phonecontactscall.helpers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sytedor.phonecontactscall.ActivityIntentFactory;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.Objects;

public final class NotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), "REMOVE_NOTIFICATION") && Build.VERSION.SDK_INT > 33) {
            if (!CallingActivity.isVisible) {
                context.startActivity(ActivityIntentFactory.createCallingIntent(context));
            }
        }
    }
}
