/*
 * Static wrappers that read a NotificationManager's importance and whether notifications are
 * enabled, returning both values unchanged.
 */
package com.sytedor.phonecontactscall;

import android.app.NotificationManager;

public abstract class NotificationManagerHelper {

    public static int getImportance(NotificationManager manager) {
        return manager.getImportance();
    }

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
