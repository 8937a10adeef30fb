/*
 * Builds a table, once at class load, that maps each MethodToInvoke constant's ordinal to a
 * 1-based case number. Code elsewhere can index it with a constant's ordinal and branch on the
 * result. Ordinals that are not assigned stay 0. Each assignment has its own try, so a constant
 * missing at run time fails only its own entry and the rest of the table is still filled.
 */
package com.sytedor.phonecontactscall;

/** Maps {@link MethodToInvoke} constants to the indices used by switch statements over them. */
public abstract class MessageMethodSwitchMap {
    /**
     * Sized from values().length, so every ordinal is a valid index; for example, GET_PARSER's
     * slot holds 5.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
