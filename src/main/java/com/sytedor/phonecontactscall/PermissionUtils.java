/*
 * One helper reports whether the activity was launched from a bubble; the other asks the
 * application's PackageManager, through reflection, whether to show a permission rationale.
 */
package com.sytedor.phonecontactscall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;

public abstract class PermissionUtils {
    public static boolean wasLaunchedFromBubble(Activity activity) {
        return activity.isLaunchedFromBubble();
    }

    @SuppressLint({"BanUncheckedReflection"})
    public static boolean shouldShowRationale(Activity activity, String str) {
        try {
            PackageManager packageManager = activity.getApplication().getPackageManager();
            return ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(packageManager, str)).booleanValue();
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException unused) {
            // Reached when the method is missing, inaccessible or throws; the answer then comes
            // from the Activity's own rationale check.
            return activity.shouldShowRequestPermissionRationale(str);
        }
    }
}
