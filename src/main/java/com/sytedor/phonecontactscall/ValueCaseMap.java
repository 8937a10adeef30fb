package com.sytedor.phonecontactscall;

// Ordinal lookup table used by switches over PreferenceValueCase.
public abstract class ValueCaseMap {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$PreferenceValueCase;

    static {
        int[] ordinals = new int[PreferenceValueCase.values().length];
        ordinals[PreferenceValueCase.BOOLEAN.ordinal()] = 1;
        ordinals[PreferenceValueCase.FLOAT.ordinal()] = 2;
        ordinals[PreferenceValueCase.DOUBLE.ordinal()] = 3;
        ordinals[PreferenceValueCase.INTEGER.ordinal()] = 4;
        ordinals[PreferenceValueCase.LONG.ordinal()] = 5;
        ordinals[PreferenceValueCase.STRING.ordinal()] = 6;
        ordinals[PreferenceValueCase.STRING_SET.ordinal()] = 7;
        ordinals[PreferenceValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$com$sytedor$phonecontactscall$PreferenceValueCase = ordinals;
    }
}
