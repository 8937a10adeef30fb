/*
 * Flag definition that overrides only the key-name lookup; its constructor passes 0 to
 * BackPressHelper.
 */
package com.sytedor.phonecontactscall;

public final class PerfDeactivatedFlag extends BackPressHelper {
    public static PerfDeactivatedFlag instance;

    @Override
    public final String getKeyName() {
        return "firebase_performance_collection_deactivated";
    }

    public PerfDeactivatedFlag() {
        super(0);
    }
}
