/*
 * Tracks one work constraint chosen by mode: 0 is charging, 1 battery not low, 2 a connected
 * network, 3 an unmetered network, and any other value storage not low. matchesConstraint tells
 * whether a work spec requires that constraint. evaluateNegated tells whether a current tracked
 * value leaves it unmet.
 */
package com.sytedor.phonecontactscall;

import android.os.Build;

public final class WorkConstraintMatcher extends Listener {
    public final int mode;

    public WorkConstraintMatcher(ListenerOwner obj, int i) {
        super(obj);
        this.mode = i;
    }

    @Override
    public final boolean evaluateNegated(Object obj) {
        // Returns true when the constraint is unmet. Boolean modes expect a non-null Boolean and
        // are unmet when it is false; a null value throws on unboxing.
        switch (this.mode) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState networkState = (NetworkState) obj;
                AppUtils.checkParameterIsNotNull(networkState, "value");
                // Connected but not yet validated still counts as unmet.
                return !networkState.isConnected || !networkState.isValidated;
            case 3:
                NetworkState networkState2 = (NetworkState) obj;
                AppUtils.checkParameterIsNotNull(networkState2, "value");
                // Unmet when disconnected or metered, so a connected metered network gives true.
                return !networkState2.isConnected || networkState2.isMetered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override
    public final boolean matchesConstraint(WorkRequestConfig workRequestConfig) {
        switch (this.mode) {
            case 0:
                AppUtils.checkParameterIsNotNull(workRequestConfig, "workSpec");
                return workRequestConfig.constraints.requiresCharging;
            case 1:
                AppUtils.checkParameterIsNotNull(workRequestConfig, "workSpec");
                return workRequestConfig.constraints.requiresBatteryNotLow;
            case 2:
                AppUtils.checkParameterIsNotNull(workRequestConfig, "workSpec");
                return workRequestConfig.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                AppUtils.checkParameterIsNotNull(workRequestConfig, "workSpec");
                NetworkType networkType = workRequestConfig.constraints.requiredNetworkType;
                // TEMPORARILY_UNMETERED counts as requiring this constraint only on API 30 and
                // later.
                return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                AppUtils.checkParameterIsNotNull(workRequestConfig, "workSpec");
                return workRequestConfig.constraints.requiresStorageNotLow;
        }
    }
}
