package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the "DialerPref" preferences file, and the theme saved there. Kind 1 is
 * the only kind callers build.
 */
public final class NumberListCallback {
    // Guards the creation of the shared instance.
    public static final Object DEFAULT_SETTINGS = new Object();
    public static NumberListCallback instance;

    public final int kind;
    public final SharedPreferences preferences;
    public final ThemeSetting themeSetting;

    public NumberListCallback(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("DialerPref", 0);
        this.themeSetting = new ThemeSetting(this.preferences.getString("selectedTheme", "SYSTEM"));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }
}
