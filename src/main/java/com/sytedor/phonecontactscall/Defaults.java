/*
 * Provides the constant DEFAULT_MODE, set to zero in a static initializer.
 */
package com.sytedor.phonecontactscall;

public abstract class Defaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new ThreadLocal();
    }
}
