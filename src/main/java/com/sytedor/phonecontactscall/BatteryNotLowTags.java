/*
 * Computes the prefixed "BatteryNotLowTracker" tag once at class initialization and fails early if
 * it is null.
 */
package com.sytedor.phonecontactscall;

public abstract class BatteryNotLowTags {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
        AppUtils.checkNotNullWithMessage(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }
}
