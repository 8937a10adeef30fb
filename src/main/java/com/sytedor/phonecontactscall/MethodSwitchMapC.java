/*
 * Builds another ProtoMethod table with the same numbering as MethodSwitchMapA and
 * MethodSwitchMapB; NEW_BUILDER reads 2 and BUILD_MESSAGE_INFO reads 3.
 */
package com.sytedor.phonecontactscall;

/**
 * Maps {@link ProtoMethod} constants to switch case indices.
 */
public abstract class MethodSwitchMapC {
    /**
     * Array length equals the number of ProtoMethod constants, so indexing by ordinal stays in
     * range; unassigned entries keep 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        // Per-entry catch blocks keep one absent constant from aborting class initialisation; its
        // slot simply stays 0.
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
        // SET_MEMOIZED_IS_INITIALIZED takes the last number, 7.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod[ProtoMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
