/*
 * Handles clicks on the set-default screen's buttons, one listener per button with its type fixed
 * at construction. The default button asks for the dialer role only when the app lacks it, sending
 * the request through the activity's permissionLauncher. That launcher must already be registered
 * when the click comes.
 */
package com.sytedor.phonecontactscall;

import android.app.role.RoleManager;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;

/**
 * SetDefaultActivity's buttons: type 0 is "set as default", 1 is cancel, which leaves the screen,
 * and any other type is the permission dialog's cancel.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final SetDefaultActivity activity;

    /**
     * Arguments come as (activity, type). The type is not checked, so any value other than 0 or 1
     * falls to the dialog-dismiss case.
     */
    public ButtonClickListener(SetDefaultActivity setDefaultActivity, int i) {
        this.type = i;
        this.activity = setDefaultActivity;
    }

    @Override
    public final void onClick(View view) {
        SetDefaultActivity setDefaultActivity = this.activity;
        switch (this.type) {
            case 0:
                Log.e("PhoneDialer----", "SetDefaultActDefaultClick");
                // When the app is already the default dialer, no request is launched and
                // openMainOrRequestPermissions carries on at once.
                if (ActivityUtils.isDefaultDialer(setDefaultActivity)) {
                    LauncherResultCallback.openMainOrRequestPermissions(setDefaultActivity);
                    return;
                }
                // The dialer role where RoleManager exists, else the telecom change-default-dialer
                // screen; the answer arrives in LauncherResultCallback 1.
                Intent intent;
                if (ActivityUtils.isRoleManagerSupported()) {
                    intent = RoleHelper.createDialerRoleRequestIntent(setDefaultActivity.getSystemService(RoleManager.class));
                } else {
                    intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, setDefaultActivity.getPackageName());
                }
                // A launch failure, such as no activity able to handle the intent, is only
                // printed, so the screen stays as it was.
                try {
                    setDefaultActivity.permissionLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                Log.e("PhoneDialer----", "SetDefaultActCancelClick");
                setDefaultActivity.finish();
                return;
            default:
                ActivityUtils.dismissDialog(setDefaultActivity.permissionDialog);
                return;
        }
    }
}
