package com.sytedor.phonecontactscall;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The chosen theme: "LIGHT", "DARK" or "SYSTEM". applyTheme stores it and sets the matching night
 * mode; any other value leaves the night mode as it is.
 */
public final class ThemeSetting {
    public Object currentValue;

    public ThemeSetting(String value) {
        this.currentValue = value;
    }

    public final void applyTheme(String value) {
        this.currentValue = value;
        if ("LIGHT".equals(value)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("DARK".equals(value)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("SYSTEM".equals(value)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
