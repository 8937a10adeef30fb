/*
 * Holds a fourth copy of the ProtoMethod numbering, 1 to 7, written once during class
 * initialisation and read by ordinal; GET_MEMOIZED_IS_INITIALIZED reads 6.
 */
package com.sytedor.phonecontactscall;

/**
 * Maps {@link ProtoMethod} constants to switch case indices.
 */
public abstract class MethodSwitchMapD {
    /**
     * Sized by ProtoMethod.values().length; a constant with no assignment below maps to 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ProtoMethod = new int[ProtoMethod.values().length];

    static {
        // A NoSuchFieldError for one constant is swallowed so its slot stays 0 and the other six
        // assignments still run.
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
            // GET_DEFAULT_INSTANCE receives 4, between BUILD_MESSAGE_INFO at 3 and GET_PARSER at
            // 5.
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
