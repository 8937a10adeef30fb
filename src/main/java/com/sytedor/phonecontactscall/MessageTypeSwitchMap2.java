/*
 * Builds, once when the class loads, a table from each MessageMethod constant's ordinal to a case
 * number from 1 to 7. The array has one slot per constant, so any constant not listed keeps 0.
 * Each store sits in its own try, so a constant that cannot be resolved at run time raises
 * NoSuchFieldError, leaves its slot at 0 and does not stop the remaining stores.
 */
package com.sytedor.phonecontactscall;

// Maps MessageMethod constants to switch case indexes
public abstract class MessageTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MessageMethod = new int[MessageMethod.values().length];

    static {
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
