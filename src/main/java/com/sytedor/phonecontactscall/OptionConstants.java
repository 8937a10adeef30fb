/*
 * Holds four shared Options instances, one for each combination of settings (null or
 * DefaultSettings.INSTANCE) with the boolean flag, so callers reuse them.
 */
package com.sytedor.phonecontactscall;

public abstract class OptionConstants {
    public static final Options strictPermissiveOptions;
    public static final Options strictOptions;
    public static final Options permissiveOptions;
    public static final Options defaultOptions;

    static {
        defaultOptions = new Options((DefaultSettings)null, false);
        permissiveOptions = new Options((DefaultSettings)null, true);
        strictOptions = new Options(DefaultSettings.INSTANCE, false);
        strictPermissiveOptions = new Options(DefaultSettings.INSTANCE, true);
    }
}
