/*
 * Holds a prefixed log tag for constraint tracking, built once at class load.
 */
package com.sytedor.phonecontactscall;

public abstract class ConstraintTrackerLog {
    public static final String TAG;

    static {
        String tag = TagLogger.tagWithPrefix("ConstraintTracker");
        TAG = tag;
    }
}
