/*
 * Fills one table, indexed by ProtoMethod ordinal, giving the seven listed constants numbers 1 to
 * 7 once at class initialisation; for example GET_PARSER reads 5.
 */
package com.sytedor.phonecontactscall;

/**
 * Maps {@link ProtoMethod} constants to switch case indices.
 */
public abstract class MethodSwitchMapA {
    /**
     * Sized from values().length so every ordinal fits; slots not assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        // Each assignment has its own catch so a constant absent at run time leaves its slot 0
        // without stopping the remaining assignments or class initialisation.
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
