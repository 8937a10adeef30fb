/*
 * Static pass-throughs to android.icu ULocale; the Object-typed parameters are cast to ULocale, so
 * any other argument throws ClassCastException.
 */
package com.sytedor.phonecontactscall;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtils {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    /**
     * Returns a new locale with the likely script and region filled in; en, for example, becomes
     * en_Latn_US.
     */
    public static ULocale addLikelySubtags(Object uLocale) {
        return ULocale.addLikelySubtags((ULocale) uLocale);
    }

    /**
     * Returns the script subtag, which is empty when the locale has none.
     */
    public static String getScript2(Object uLocale) {
        return ((ULocale) uLocale).getScript();
    }
}
