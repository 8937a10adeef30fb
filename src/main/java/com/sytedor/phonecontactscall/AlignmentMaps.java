package com.sytedor.phonecontactscall;

/**
 * Maps AnchorSide ordinals to case numbers 1 to 5; a constant missing at runtime keeps 0 and
 * matches no case.
 */
public abstract class AlignmentMaps {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$AnchorSide = new int[AnchorSide.values().length];

    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[AnchorSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[AnchorSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[AnchorSide.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[AnchorSide.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[AnchorSide.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
