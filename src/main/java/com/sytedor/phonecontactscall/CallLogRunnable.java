package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * One Runnable for several call sites, picked by mode: 1 opens the after-call details screen from
 * CallService, 2 makes a view visible as its animation starts, and 14 is MainActivity's task after
 * each resume.
 */
public final class CallLogRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public CallLogRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                CallService.invokeOpenCallLogDetails((CallService) this.target);
                return;
            case 2:
                ((View) this.target).setVisibility(View.VISIBLE);
                return;
            default: {
                MainActivity activity = (MainActivity) this.target;
                MainActivity.setUpAppUpdate(activity);
                // From Android 13 notifications need a runtime grant. The request is skipped while
                // a notification sheet is open; its answer comes back to onRequestPermissionsResult
                // under code 100.
                if (Build.VERSION.SDK_INT >= 33
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
                        && !isShowing(activity.notificationDialog) && !isShowing(activity.secondNotificationDialog)) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                }
                return;
            }
        }
    }

    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
