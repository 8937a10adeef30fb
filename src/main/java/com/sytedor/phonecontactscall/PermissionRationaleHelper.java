/*
 * Static wrapper asking the activity whether a rationale should be shown for the given permission.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;

public abstract class PermissionRationaleHelper {
    public static boolean needsPermissionRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }
}
