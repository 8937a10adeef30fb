package com.sytedor.phonecontactscall;

import androidx.core.app.ActivityCompat;

import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;

import kotlin.Unit;

/**
 * The action button of SetDefaultActivity's permission dialog: type 0 opens the app settings page
 * (the permissions were denied for good), any other type asks for the seven permissions again.
 */
public final class PermissionResultCallback implements ActionCallback {
    public final int type;
    public final SetDefaultActivity activity;

    public PermissionResultCallback(SetDefaultActivity setDefaultActivity, int i) {
        this.type = i;
        this.activity = setDefaultActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.activity.openAppSettings();
                break;
            default:
                ActivityCompat.requestPermissions(this.activity, ActivityUtils.REQUIRED_PERMISSIONS, 100);
                break;
        }
        return Unit.INSTANCE;
    }
}
