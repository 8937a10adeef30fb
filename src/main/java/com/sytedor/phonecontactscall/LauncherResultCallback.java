package com.sytedor.phonecontactscall;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;

/**
 * SetDefaultActivity's activity results: index 0 is the return from the app settings page, any
 * other index the return from the default-dialer request. Either way, once the app is the default
 * dialer, MainActivity opens when the seven permissions are held and they are asked for otherwise.
 */
public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final SetDefaultActivity activity;

    public LauncherResultCallback(SetDefaultActivity setDefaultActivity, int i) {
        this.index = i;
        this.activity = setDefaultActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Log.e("PhoneDialer----", "SetDefaultActResult" + this.index);
        // Still not the default dialer: the screen stays, and its button asks again.
        if (ActivityUtils.isDefaultDialer(this.activity)) {
            openMainOrRequestPermissions(this.activity);
        }
    }

    /**
     * The permissions are requested with code 100, answered in onRequestPermissionsResult.
     */
    public static void openMainOrRequestPermissions(SetDefaultActivity activity) {
        if (ActivityUtils.hasRequiredPermissions(activity)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOpen", activity.isFromOpen);
            ActivityUtils.startActivityWithBundle(activity, MainActivity.class, bundle);
            activity.finish();
        } else {
            ActivityCompat.requestPermissions(activity, ActivityUtils.REQUIRED_PERMISSIONS, 100);
        }
    }
}
