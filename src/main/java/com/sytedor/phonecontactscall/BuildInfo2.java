/*
 * Caches, once at class load, whether the device runs API level 28 or newer.
 */
package com.sytedor.phonecontactscall;

import android.os.Build;

public abstract class BuildInfo2 {
    public static final boolean IS_API_28_OR_NEWER;

    static {
        IS_API_28_OR_NEWER = Build.VERSION.SDK_INT >= 28;
    }
}
