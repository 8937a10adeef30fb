/*
 * Static wrappers around framework calls: one tells a shared-element listener its elements are
 * ready, the others request permissions or ask whether to show a rationale.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityPermissionHelper {
    /**
     * The argument must be an OnSharedElementsReadyListener, or the cast throws
     * ClassCastException.
     */
    public static void notifySharedElementsReady(Object listener) {
        ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
    }

    public static void requestPermissions(Activity activity, String[] strArr, int i) {
        activity.requestPermissions(strArr, i);
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }
}
