/*
 * Flag definition that returns fixed config-name and key-name strings for a fragment sampling
 * percentage setting; its constructor passes 0 to BackPressHelper.
 */
package com.sytedor.phonecontactscall;

public final class PerfFragmentSampling extends BackPressHelper {
    public static PerfFragmentSampling instance;

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getKeyName() {
        return "fragment_sampling_percentage";
    }

    public PerfFragmentSampling() {
        super(0);
    }
}
