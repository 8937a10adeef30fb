/*
 * Flag definition that overrides both the config-name and the key-name lookup with fixed strings;
 * construction passes 0 to BackPressHelper.
 */
package com.sytedor.phonecontactscall;

public final class PerfEnabledFlag extends BackPressHelper {
    public static PerfEnabledFlag instance;

    @Override
    public final String getConfigName() {
        return "isEnabled";
    }

    @Override
    public final String getKeyName() {
        return "firebase_performance_collection_enabled";
    }

    public PerfEnabledFlag() {
        super(0);
    }
}
