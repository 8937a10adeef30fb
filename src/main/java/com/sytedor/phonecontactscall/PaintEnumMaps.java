/*
 * Two ordinal-indexed tables turn LineJoin and LineCap constants into case numbers for switches
 * elsewhere. For joins, BEVEL, MITER and ROUND map to 1, 2 and 3; for caps, BUTT, ROUND and
 * UNKNOWN map to 1, 2 and 3.
 */
package com.sytedor.phonecontactscall;

public abstract class PaintEnumMaps {
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$LineJoin = new int[LineJoin.values().length];
    /**
     * Created in the static block after the join table is filled, before its own entries are
     * written.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$LineCap;

    static {
        // A constant missing at runtime throws NoSuchFieldError; catching it per entry leaves only
        // that slot at 0 and keeps the rest.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineJoin[LineJoin.BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineJoin[LineJoin.MITER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineJoin[LineJoin.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sytedor$phonecontactscall$LineCap = new int[LineCap.values().length];
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineCap[LineCap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineCap[LineCap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LineCap[LineCap.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
