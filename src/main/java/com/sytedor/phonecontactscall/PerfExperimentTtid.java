/*
 * Lazily created singleton flag that returns fixed config-name and key-name strings for an
 * app-start experiment setting.
 */
package com.sytedor.phonecontactscall;

public final class PerfExperimentTtid extends BackPressHelper {
    public static PerfExperimentTtid instance;

    /**
     * The lock is on the class, so threads racing on the first call still share one created
     * instance.
     */
    public static synchronized PerfExperimentTtid getInstance() {
        if (instance == null) {
            instance = new PerfExperimentTtid();
        }
        return instance;
    }

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override
    public final String getKeyName() {
        return "experiment_app_start_ttid";
    }

    public PerfExperimentTtid() {
        super(0);
    }
}
