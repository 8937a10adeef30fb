/*
 * Maps FieldType constants to fixed case labels, from 1 for DOUBLE to 18 for MESSAGE. Code can
 * then switch on fieldTypeOrdinals[type.ordinal()] with labels that do not depend on the enum's
 * declared order.
 */
package com.sytedor.phonecontactscall;

import androidx.datastore.preferences.protobuf.WireFormat.FieldType;

public abstract class FieldTypeSwitchMap {
    /**
     * Sized by the runtime constant count, so every ordinal is a valid index. Slots that are never
     * assigned stay 0, which matches a switch's default branch.
     */
    public static final int[] fieldTypeOrdinals = new int[FieldType.values().length];

    static {
        // Each assignment sits in its own try. A constant missing from the runtime enum raises
        // NoSuchFieldError, which leaves only that slot at 0 while the other slots are still
        // filled.
        try {
            fieldTypeOrdinals[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // For example, if BOOL has ordinal 7 at runtime, slot 7 holds 8, so a lookup for BOOL
            // lands on case 8 whatever its ordinal is.
            fieldTypeOrdinals[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.UINT32.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.SFIXED64.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fieldTypeOrdinals[FieldType.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
