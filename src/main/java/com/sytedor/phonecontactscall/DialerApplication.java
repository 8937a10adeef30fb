package com.sytedor.phonecontactscall;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application. It holds the analytics instance the screens log to, under both names they
 * read, and applies the saved theme before any screen opens.
 */
public final class DialerApplication extends Application {
    public static FirebaseAnalytics analytics;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics = analytics;
        String theme = getSharedPreferences("DialerPref", MODE_PRIVATE).getString("selectedTheme", "SYSTEM");
        new ThemeSetting(theme).applyTheme(theme);
    }
}
