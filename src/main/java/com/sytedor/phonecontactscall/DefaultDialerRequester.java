/*
 * Callback for CallDetailsFragment, selected by kind: 0 asks to make this app the default dialer,
 * and any other value calls refresh(null) on the fragment. Requests are launched through the
 * fragment's launcher.
 */
package com.sytedor.phonecontactscall;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import kotlin.Unit;

public final class DefaultDialerRequester implements ActionCallback {
    public final int kind;
    public final CallDetailsFragment host;

    public DefaultDialerRequester(CallDetailsFragment callDetailsFragment, int i) {
        this.kind = i;
        this.host = callDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Intent createRequestRoleIntent;
                Object systemService;
                Intent putExtra;
                CallDetailsFragment callDetailsFragment = this.host;
                // When ActivityUtils.supportsRoleManager returns true, the request goes through
                // RoleManager. Otherwise it falls back to the telecom change-default-dialer
                // intent.
                if (ActivityUtils.supportsRoleManager()) {
                    Context activity = callDetailsFragment.getActivity();
                    RoleManager roleManager = null;
                    if (activity != null) {
                        systemService = activity.getSystemService(RoleManager.class);
                        roleManager = (RoleManager) systemService;
                    }
                    // A request is launched only when a RoleManager is obtained, the role is
                    // available and it is not yet held. If the app already holds it, nothing
                    // happens. Launch errors on this path are not caught.
                    if (roleManager != null && RoleHelper.isRoleAvailable(roleManager) && !RoleHelper.isRoleHeld(roleManager)) {
                        createRequestRoleIntent = RoleHelper.createRequestRoleIntent(roleManager);
                        AppUtils.checkNotNullWithMessage(createRequestRoleIntent, "createRequestRoleIntent(...)");
                        callDetailsFragment.launcher.launch(createRequestRoleIntent);
                    }
                } else {
                    Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                    Context activity = callDetailsFragment.getActivity();
                    // The package name extra is null when the fragment has no activity, but the
                    // intent is still launched. Any exception from launch is discarded.
                    putExtra = intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", activity != null ? activity.getPackageName() : null);
                    try {
                        callDetailsFragment.launcher.launch(putExtra);
                    } catch (Exception unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                this.host.refresh(null);
                return Unit.INSTANCE;
        }
    }
}
