/*
 * Maps each RenderMode ordinal to a case number, 1 to 3, for HARDWARE, SOFTWARE and AUTOMATIC.
 */
package com.sytedor.phonecontactscall;

public abstract class ModeMapping {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$RenderMode = new int[RenderMode.values().length];

    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$RenderMode[RenderMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$RenderMode[RenderMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$RenderMode[RenderMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
