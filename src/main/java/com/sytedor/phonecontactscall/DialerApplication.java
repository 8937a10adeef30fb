package com.sytedor.phonecontactscall;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;

/**
 * The application. It holds the analytics instance the screens log to, under both names they
 * read, creates the DialerGlobConstants instance that remote config writes its flags through, and
 * applies the saved theme before any screen opens.
 */
public final class DialerApplication extends Application {
    public static FirebaseAnalytics analytics;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics = analytics;
        DialerGlobConstants.init(this);
        String theme = getSharedPreferences("DialerPref", MODE_PRIVATE).getString("selectedTheme", "SYSTEM");
        new ThemeSetting(theme).applyTheme(theme);
    }
}
