/*
 * Maps seven MethodToInvoke constants to fixed case labels 1 to 7, from NEW_MUTABLE_INSTANCE to
 * SET_MEMOIZED_IS_INITIALIZED, for switches on methodToInvokeOrdinals[value.ordinal()].
 */
package com.sytedor.phonecontactscall;

public abstract class MethodTypeSwitchMap {
    public static final int[] methodToInvokeOrdinals = new int[MethodToInvoke.values().length];

    static {
        // A NoSuchFieldError for a constant absent at runtime is swallowed and leaves its slot at
        // 0, the default branch. GET_PARSER, for example, selects label 5 whatever its ordinal is.
        try {
            methodToInvokeOrdinals[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            methodToInvokeOrdinals[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
