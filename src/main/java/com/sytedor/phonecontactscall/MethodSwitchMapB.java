/*
 * Builds a ProtoMethod ordinal table matching MethodSwitchMapA number for number,
 * NEW_MUTABLE_INSTANCE 1 through SET_MEMOIZED_IS_INITIALIZED 7, filled once when the class
 * initialises.
 */
package com.sytedor.phonecontactscall;

/**
 * Maps {@link ProtoMethod} constants to switch case indices.
 */
public abstract class MethodSwitchMapB {
    /**
     * One slot per ProtoMethod constant; any constant not listed below reads 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        // Catching NoSuchFieldError per entry means a missing constant only leaves that slot at 0,
        // so later entries such as GET_DEFAULT_INSTANCE still get 4.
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
