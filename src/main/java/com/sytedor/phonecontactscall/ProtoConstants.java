/*
 * Provides one shared EntryMetadata for entries with a STRING key and an INT64 value defaulting to
 * 0.
 */
package com.sytedor.phonecontactscall;

public abstract class ProtoConstants {
    public static final EntryMetadata stringInt64Pair;

    static {
        WireType keyType = WireType.STRING;
        WireType valueType = WireType.INT64;
        Long defaultValue = 0L;
        stringInt64Pair = new EntryMetadata(keyType, valueType, defaultValue);
    }
}
