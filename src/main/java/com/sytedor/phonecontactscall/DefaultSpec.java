/*
 * Holds one shared TextSpec that uses STRING for both value types and has empty text.
 */
package com.sytedor.phonecontactscall;

public abstract class DefaultSpec {
    public static final TextSpec EMPTY_SPEC;

    static {
        ValueType valueType = ValueType.STRING;
        EMPTY_SPEC = new TextSpec(valueType, valueType, "");
    }
}
