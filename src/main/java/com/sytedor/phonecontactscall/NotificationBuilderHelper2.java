/*
 * Two static pass-throughs: one marks an action as needing authentication, one sets a builder's
 * foreground service behaviour constant; both return the given builder.
 */
package com.sytedor.phonecontactscall;

import android.app.Notification;

public abstract class NotificationBuilderHelper2 {

    public static Notification.Action.Builder applyAuthenticationRequired(Notification.Action.Builder builder, boolean value) {
        return builder.setAuthenticationRequired(value);
    }

    public static Notification.Builder applyForegroundServiceBehavior(Notification.Builder builder, int value) {
        return builder.setForegroundServiceBehavior(value);
    }
}
