/*
 * Holds one shared metadata object for map entries that have string keys and message values, where
 * the value defaults to ValueMessage's default instance.
 */
package com.sytedor.phonecontactscall;

public abstract class MapEntryDefaults {
    public static final MapEntryMetadata mapEntryDefault;

    static {
        WireFieldType keyType = WireFieldType.STRING;
        WireFieldType valueType = WireFieldType.MESSAGE;
        ValueMessage defaultInstance = ValueMessage.getDefaultInstance();
        mapEntryDefault = new MapEntryMetadata(keyType, valueType, defaultInstance);
    }
}
