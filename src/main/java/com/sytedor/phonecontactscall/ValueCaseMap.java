/*
 * Gives each preferences value case a fixed number from 1 to 8 by its ordinal. Switches therefore
 * branch on stable numbers even if the enum's order changes.
 */
package com.sytedor.phonecontactscall;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

// Ordinal lookup table used by switches over PreferenceValueCase.
public abstract class ValueCaseMap {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$PreferenceValueCase;

    static {
        // Filled in a local array and stored in the static field only once complete. None of these
        // writes has a try guard, so a constant missing at runtime fails class initialization.
        int[] ordinals = new int[ValueCase.values().length];
        ordinals[ValueCase.BOOLEAN.ordinal()] = 1;
        ordinals[ValueCase.FLOAT.ordinal()] = 2;
        ordinals[ValueCase.DOUBLE.ordinal()] = 3;
        ordinals[ValueCase.INTEGER.ordinal()] = 4;
        ordinals[ValueCase.LONG.ordinal()] = 5;
        ordinals[ValueCase.STRING.ordinal()] = 6;
        ordinals[ValueCase.STRING_SET.ordinal()] = 7;
        ordinals[ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$com$sytedor$phonecontactscall$PreferenceValueCase = ordinals;
    }
}
