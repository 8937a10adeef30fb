/*
 * Builds a table that maps each MessageMethod ordinal to a fixed case number from 1 to 7, so
 * switches can branch on those numbers rather than on ordinals.
 */
package com.sytedor.phonecontactscall;

// Switch indexes for the MessageMethod constants
public abstract class ProtoEnumSwitchMap {
    /**
     * Sized by the enum's length at load time, and any ordinal not assigned below stays 0. Each
     * assignment catches NoSuchFieldError, so a constant missing at run time leaves its slot 0
     * instead of failing class initialization.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MessageMethod = new int[MessageMethod.values().length];

    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
