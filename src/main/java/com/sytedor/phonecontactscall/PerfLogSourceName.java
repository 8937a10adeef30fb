/*
 * Pairs a Firebase Performance config key with a fixed, read-only table that maps numeric log
 * source ids to their names.
 */
package com.sytedor.phonecontactscall;

import java.util.Collections;
import java.util.Map;

public final class PerfLogSourceName extends BackPressHelper {

    public static PerfLogSourceName instance;

    public static final Map<Long, String> logSourceNames;

    static {
        Map<Long, String> map = new PropertyMap();
        map.put(461L, "FIREPERF_AUTOPUSH");
        map.put(462L, "FIREPERF");
        map.put(675L, "FIREPERF_INTERNAL_LOW");
        map.put(676L, "FIREPERF_INTERNAL_HIGH");
        // Wrapped as unmodifiable so callers cannot change the shared table through this field.
        logSourceNames = Collections.unmodifiableMap(map);
    }

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.LogSourceName";
    }

    public PerfLogSourceName() {
        super(0);
    }
}
