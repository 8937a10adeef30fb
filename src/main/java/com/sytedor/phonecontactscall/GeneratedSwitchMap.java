/*
 * Builds a lookup from each MethodToInvoke constant's ordinal to a fixed case number from 1 to 7,
 * for switch statements over that enum. Filling it by ordinal at class load keeps those case
 * numbers tied to the constants rather than to their declared order. Each entry is set in its own
 * try, so a constant missing at run time leaves its slot at 0 instead of failing the whole
 * initializer.
 */
package com.sytedor.phonecontactscall;

// Generated class for switch statements
public abstract class GeneratedSwitchMap {
    /**
     * Sized by the enum's current constant count, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke = new int[MethodToInvoke.values().length];
    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
