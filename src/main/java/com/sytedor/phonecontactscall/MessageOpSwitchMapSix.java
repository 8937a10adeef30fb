/*
 * Built when the class loads: a table from each MessageOperation ordinal to a case number from 1
 * to 7, in the order listed from NEW_MUTABLE_INSTANCE to SET_MEMOIZED_IS_INITIALIZED, so a switch
 * over a MessageOperation can index it to find its case.
 */
package com.sytedor.phonecontactscall;

// Switch table for MessageOperation constants
public abstract class MessageOpSwitchMapSix {
    /**
     * One slot per enum constant; an ordinal not set below stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MessageOperation = new int[MessageOperation.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError,
        // skips only that entry and leaves the rest filled.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
