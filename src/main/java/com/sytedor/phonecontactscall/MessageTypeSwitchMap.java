/*
 * Lookup table for switches over MessageOperation: the array is indexed by ordinal and holds a
 * case number from 1 to 7 for each of the seven listed constants.
 */
package com.sytedor.phonecontactscall;

public abstract class MessageTypeSwitchMap {
    // Maps each operation's ordinal to its switch case; constants missing at runtime are skipped
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MessageOperation = new int[MessageOperation.values().length];

    static {
        try {
            // Whatever ordinal NEW_MUTABLE_INSTANCE has, that slot gets 1. The array is sized by
            // values().length, so every ordinal fits, and slots never assigned stay 0, which
            // matches no case and reaches a switch's default branch.
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
