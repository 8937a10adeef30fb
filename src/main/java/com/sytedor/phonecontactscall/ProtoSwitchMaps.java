/*
 * Lookup table from MessageMethod ordinals to the case numbers 1 to 7 used by switch statements
 * over that enum.
 */
package com.sytedor.phonecontactscall;

public abstract class ProtoSwitchMaps {
    /**
     * Sized by the enum's constant count; constants not assigned below keep 0, which no case
     * number uses.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MessageMethod = new int[MessageMethod.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from MessageMethod at run
        // time throws NoSuchFieldError and only leaves its slot 0, without stopping the rest or
        // failing class initialization.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
