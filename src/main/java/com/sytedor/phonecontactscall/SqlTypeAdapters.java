/*
 * Checks once, at class load, whether java.sql.Date exists and only then stores the three Gson SQL
 * date, timestamp and time adapter factories; when it is absent all three stay null, so callers
 * must test SQL_DATE_AVAILABLE or null before using them.
 */
package com.sytedor.phonecontactscall;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_DATE_AVAILABLE;
    public static JsonAdapterFactory DATE_FACTORY;
    public static JsonAdapterFactory TIMESTAMP_FACTORY;
    public static JsonAdapterFactory TIME_FACTORY;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException unused) {
            available = false;
        }
        SQL_DATE_AVAILABLE = available;
        if (available) {
            DATE_FACTORY = com.google.gson.internal.sql.OooO00o.OooO0O0;
            TIMESTAMP_FACTORY = com.google.gson.internal.sql.OooO0O0.OooO0O0;
            TIME_FACTORY = com.google.gson.internal.sql.OooO0OO.OooO0O0;
        } else {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            TIME_FACTORY = null;
        }
    }
}
