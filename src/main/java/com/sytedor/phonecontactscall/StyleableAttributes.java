/*
 * Exposes one shared array of thirteen attribute ids, listed in ascending numeric order.
 */
package com.sytedor.phonecontactscall;

public abstract class StyleableAttributes {

    public static final int[] attributeIds = {16843071,
            16843072,
            2130903202,
            2130903203,
            2130903204,
            2130903206,
            2130903207,
            2130903208,
            2130903374,
            2130903375,
            2130903377,
            2130903378,
            2130903380,
            };
}
