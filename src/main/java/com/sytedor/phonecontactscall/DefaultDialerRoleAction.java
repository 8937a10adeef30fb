/*
 * Asks the user to make this app the default dialer from the call log screen (id 0), the dialer
 * fragment (id 2) or, for any other id, the search screen. Id 1 instead returns CallService's lazy
 * value. Where RoleManager is supported it requests the dialer role only when the role exists and
 * is not yet held. Otherwise it sends the CHANGE_DEFAULT_DIALER intent naming this package, and
 * either request goes through the host's permissionLauncher so the result returns to that host.
 */
package com.sytedor.phonecontactscall;

import android.app.role.RoleManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;

import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DefaultDialerRoleAction implements ActionCallback {
    /**
     * Chooses the branch, and owner must have the type that branch casts to:
     * CallLogDetailsActivity, CallService, DialerFragment or SearchActivity.
     */
    public final int actionId;
    public final ComponentCallbacks owner;

    public DefaultDialerRoleAction(ComponentCallbacks componentCallbacks, int i) {
        this.actionId = i;
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ComponentCallbacks componentCallbacks = this.owner;
        switch (this.actionId) {
            case 0:
                CallLogDetailsActivity callLogActivity = (CallLogDetailsActivity) componentCallbacks;
                if (ActivityUtils.isRoleManagerSupported()) {
                    RoleManager roleManager = callLogActivity.getSystemService(RoleManager.class);
                    // No request is made once the role is held, so calling this again after
                    // approval does nothing.
                    if (RoleHelper.isDialerRoleAvailable(roleManager) && !RoleHelper.isDialerRoleHeld(roleManager)) {
                        Intent roleIntent = RoleHelper.createDialerRoleRequestIntent(roleManager);
                        Intrinsics.checkNotNullExpressionValue(roleIntent, "createRequestRoleIntent(...)");
                        callLogActivity.permissionLauncher.launch(roleIntent);
                    }
                } else {
                    // Used where isRoleManagerSupported is false; the extra names this app's
                    // package as the requested default dialer.
                    Intent putExtra = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", callLogActivity.getPackageName());
                    try {
                        Intrinsics.checkNotNull(putExtra);
                        callLogActivity.permissionLauncher.launch(putExtra);
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                }
                break;
            case 1:
                CallService callService = (CallService) componentCallbacks;
                // This is the only branch that returns something other than Unit.
                return CallService.createLazyValue(callService);
            case 2:
                DialerFragment dialerFragment = (DialerFragment) componentCallbacks;
                if (ActivityUtils.isRoleManagerSupported()) {
                    Context hostActivity = dialerFragment.getActivity();
                    // A detached fragment has no activity, so the manager stays null and the null
                    // check below skips the request.
                    RoleManager dialerRoleManager = hostActivity != null ? hostActivity.getSystemService(RoleManager.class) : null;
                    if (dialerRoleManager != null && RoleHelper.isDialerRoleAvailable(dialerRoleManager) && !RoleHelper.isDialerRoleHeld(dialerRoleManager)) {
                        Intent dialerRoleIntent = RoleHelper.createDialerRoleRequestIntent(dialerRoleManager);
                        Intrinsics.checkNotNullExpressionValue(dialerRoleIntent, "createRequestRoleIntent(...)");
                        dialerFragment.permissionLauncher.launch(dialerRoleIntent);
                    }
                } else {
                    Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                    Context hostContext = dialerFragment.getActivity();
                    // When the fragment is detached, the package extra is null, but the intent is
                    // still launched.
                    Intent changeIntent = intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", hostContext != null ? hostContext.getPackageName() : null);
                    try {
                        dialerFragment.permissionLauncher.launch(changeIntent);
                        break;
                    } catch (Exception unused2) {
                        break;
                    }
                }
                break;
            default:
                // Same flow as case 0, run against the search screen's own launcher.
                SearchActivity searchActivity = (SearchActivity) componentCallbacks;
                if (ActivityUtils.isRoleManagerSupported()) {
                    RoleManager searchRoleManager = searchActivity.getSystemService(RoleManager.class);
                    if (RoleHelper.isDialerRoleAvailable(searchRoleManager) && !RoleHelper.isDialerRoleHeld(searchRoleManager)) {
                        Intent searchRoleIntent = RoleHelper.createDialerRoleRequestIntent(searchRoleManager);
                        Intrinsics.checkNotNullExpressionValue(searchRoleIntent, "createRequestRoleIntent(...)");
                        searchActivity.permissionLauncher.launch(searchRoleIntent);
                    }
                } else {
                    Intent putExtra2 = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", searchActivity.getPackageName());
                    try {
                        Intrinsics.checkNotNull(putExtra2);
                        searchActivity.permissionLauncher.launch(putExtra2);
                        break;
                    } catch (Exception unused3) {
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
