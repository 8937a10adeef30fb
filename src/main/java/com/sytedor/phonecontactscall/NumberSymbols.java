/*
 * Returns the ICU decimal format symbols, such as separators and digits, for a locale through a
 * single static lookup.
 */
package com.sytedor.phonecontactscall;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class NumberSymbols {
    public static DecimalFormatSymbols getSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
