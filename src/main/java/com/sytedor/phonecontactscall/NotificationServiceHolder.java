/*
 * Holds the NotificationManager looked up from a Context at construction; the two public static
 * fields are always null.
 */
package com.sytedor.phonecontactscall;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationServiceHolder {
    public static final Object NULL_PLACEHOLDER_1 = null;

    public static final Object NULL_PLACEHOLDER_2 = null;

    public final NotificationManager notificationManager;

    static {
        // Allocated at class load and discarded
        new HashSet<>();
    }

    public NotificationServiceHolder(Context context) {
        super();
        // "notification" is the value of Context.NOTIFICATION_SERVICE; if getSystemService returns
        // null, the field stays null.
        this.notificationManager = ((NotificationManager) context.getSystemService("notification"));
    }
}
