/*
 * Static helpers that copy a holder's locale list into an Android Configuration and read that
 * configuration's current locale list back.
 */
package com.sytedor.phonecontactscall;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static void setLocales(Configuration configuration, LocaleHolder localeHolder) {
        configuration.setLocales(localeHolder.impl.localeList);
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
