/*
 * Process-wide static slots for seven service instances, plus a shared HashMap cache and a lock
 * object. The service slots start null until assigned, while cache and lock are created when the
 * class loads.
 */
package com.sytedor.phonecontactscall;

import java.util.HashMap;

public abstract class ServiceLocator {
    public static LifecycleMonitor primaryService;
    public static SecondaryService secondaryService;
    public static TertiaryService tertiaryService;
    public static QuaternaryService quaternaryService;
    public static QuinaryService quinaryService;
    public static SenaryService senaryService;
    public static SeptenaryService septenaryService;
    public static final HashMap cache = new HashMap<>();
    public static final Object lock = new Object();
}
