/*
 * Sets up the first-run welcome screen. onCreate inflates its layout, then hands the start button
 * and the back press to shared listener classes chosen by a numeric code, and finally logs an open
 * event.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ActivityBackPressHandler;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.ClickActionListener;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.StringUtils2;

/**
 * The first-run welcome screen. Its button and back both open LanguageActivity as part of the
 * first run (ClickActionListener and ActivityBackPressHandler, default cases).
 */
public final class StartActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.startBtn).setOnClickListener(new ClickActionListener(this, 5));
        // The back callback is registered on this activity's dispatcher, so it lasts as long as
        // the activity does.
        BackPressHelper.addBackPressCallback(getOnBackPressedDispatcher(), new ActivityBackPressHandler(this, 9));

        Log.e("PhoneDialer----", "StartActOnCrt");
        // The analytics instance is a static on the application and may be null; the event is then
        // skipped, while the logcat line above is still written.
        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "StartActOnCrt");
        }
    }
}
