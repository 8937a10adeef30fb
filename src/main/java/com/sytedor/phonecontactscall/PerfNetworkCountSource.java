/*
 * Supplies the Firebase Performance config key for the background network event count.
 */
package com.sytedor.phonecontactscall;

public final class PerfNetworkCountSource extends BackPressHelper {

    public static PerfNetworkCountSource instance;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.NetworkEventCountBackground";
    }

    public PerfNetworkCountSource() {
        super(0);
    }
}
