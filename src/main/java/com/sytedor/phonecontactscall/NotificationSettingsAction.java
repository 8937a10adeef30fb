/*
 * Runs one of two notification actions for MainActivity: mode 0 opens this app's system
 * notification settings, and any other value requests the notification permission.
 */
package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import kotlin.Unit;

public final class NotificationSettingsAction implements ActionCallback {
    public final int mode;
    public final MainActivity activity;

    public NotificationSettingsAction(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity0 = activity;
        switch (mode) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package name goes under both extra keys, so the settings screen finds it
                // under either name.
                intent.putExtra("app_package", activity0.getPackageName());
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity0.getPackageName());
                // Goes through the activity's result launcher, so the return from settings arrives
                // in that launcher's callback.
                activity0.activityResultLauncher.launch(intent);
                return unit;
            }
            default: {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing is
                // requested below that. The answer arrives under request code 100.
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(activity0, "android.permission.POST_NOTIFICATIONS");
                    ActivityCompat.requestPermissions(activity0, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                }
                return unit;
            }
        }
    }
}
