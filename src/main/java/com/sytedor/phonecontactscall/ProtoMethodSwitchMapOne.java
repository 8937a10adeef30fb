/*
 * Lookup table from ProtoMethod ordinals to the case numbers 1 through 7 used by a switch over
 * ProtoMethod, filled once when this class loads.
 */
package com.sytedor.phonecontactscall;

// Maps each ProtoMethod constant to its case index in a switch.
public abstract class ProtoMethodSwitchMapOne {
    /**
     * Sized by the enum's constant count at run time, so every ordinal is a valid index; an
     * ordinal left without an entry keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        // Each assignment has its own try, so a constant missing from ProtoMethod at run time
        // raises NoSuchFieldError for that entry alone, leaving it 0 while the others are still
        // filled; GET_PARSER, for example, maps to 5 wherever its ordinal falls.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
