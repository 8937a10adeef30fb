/*
 * At class load, fills a table sized to the MethodToInvoke constants. A switch can then turn a
 * constant's ordinal into a fixed case number from 1 to 7.
 */
package com.sytedor.phonecontactscall;

// Maps MethodToInvoke ordinals to switch case indices
public abstract class ProtoSwitchMap {
    /**
     * Slots that are not assigned below keep Java's default of 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        // Each assignment has its own try. If a constant is missing from the loaded enum, its
        // NoSuchFieldError is caught and only that slot stays 0. For example, NEW_BUILDER's
        // ordinal still maps to case 2.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
