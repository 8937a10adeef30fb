/*
 * Holds one shared NameOptions built from six short field-name strings.
 */
package com.sytedor.phonecontactscall;

public abstract class FieldNames {
    public static final NameOptions FIELD_NAMES = NameOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
