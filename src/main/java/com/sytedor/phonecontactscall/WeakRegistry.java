/*
 * One shared map whose keys are held weakly, wrapped so each map call synchronizes on it.
 */
package com.sytedor.phonecontactscall;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map registry = Collections.synchronizedMap(new WeakHashMap<>());
}
