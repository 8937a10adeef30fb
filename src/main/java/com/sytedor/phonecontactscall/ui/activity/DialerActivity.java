/*
 * Handles launches that carry either a missed-call action or a call request. onCreate reads the
 * intentType and numberMissedCall extras, treating absent ones as empty. MISSED_CALL_BACK places a
 * call to the number, MISSED_CALL_MESSAGE opens messaging for it, and either one finishes the
 * activity. Independently, an android.intent.action.CALL intent with data has its URI kept in
 * callUri and, when the app is the default dialer, is handed on after a READ_PHONE_STATE
 * permission request.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.ActivityInitializer;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.ActivityBackPressHandler;
import com.sytedor.phonecontactscall.CallActionHandler;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.PhoneCallUtils;
import com.sytedor.phonecontactscall.AppUtils;


public final class DialerActivity extends BaseActivity {
    /**
     * Data URI of the incoming CALL intent; set only in onCreate, when the action and data are
     * both present.
     */
    public Uri callUri;
    public static final int defaultCode = 0;

    @Override
    public final void attachBaseContext(Context base) {
        AppUtils.checkParameterIsNotNull(base, "base");

        // The wrapped context is passed to the superclass, so this activity uses the same context
        // wrapping as the quick-reply screen.
        base = ActivityUtils.wrapContext(base);

        super.attachBaseContext(base);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras become empty strings so the equality checks below never see null; an
        // empty type skips both missed-call branches.
        String intentType = this.getIntent().getStringExtra("intentType");
        if (intentType == null) {
            intentType = "";
        }

        String phoneNumber = this.getIntent().getStringExtra("numberMissedCall");
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        Log.e("PhoneDialer----", "DialerAct:type: " + intentType + " - number: " + phoneNumber);
        if (!AppUtils.objectsEqual(intentType, "")) {
            if (AppUtils.objectsEqual(intentType, "MISSED_CALL_BACK")) {

                PhoneCallUtils.placeCall(this, new ActivityInitializer(5), phoneNumber, false);
                // finish does not return from onCreate, so the CALL-intent check and the logging
                // below still run.
                this.finish();
            } else if (AppUtils.objectsEqual(intentType, "MISSED_CALL_MESSAGE")) {

                PhoneCallUtils.sendMessage(this, phoneNumber);
                this.finish();
            }
        }

        if (AppUtils.objectsEqual(this.getIntent().getAction(), "android.intent.action.CALL") && this.getIntent().getData() != null) {
            this.callUri = (Uri) this.getIntent().getData();
            // When the app is not the default dialer, a CALL intent is only recorded in callUri
            // and nothing else is done with it.
            if (ActivityUtils.isDefaultDialer(this)) {
                try {

                    Intent intentToSend = (Intent) this.getIntent();
                    ActivityBackPressHandler onDenied = new ActivityBackPressHandler(this, 5);
                    CallActionHandler onGranted = new CallActionHandler(this, intentToSend, onDenied, 3);

                    String phonePermission = "android.permission.READ_PHONE_STATE";

                    // The granted handler receives the original intent and a denial handler bound
                    // to this activity.
                    ActivityUtils.requestPermission(this, phonePermission, onGranted);

                } catch (Exception e) {

                    this.finish();
                }
            }
        }

        Log.e("PhoneDialer----", "DialerActOnCrt");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            String eventLabel = "DialerActOnCrt";
            StringUtils2.logEvent(firebaseAnalytics, eventLabel);
        }

    }


    @Override
    public final void onNewIntent(Intent intent) {
        AppUtils.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        // Extras from a relaunch are only logged; no call is placed and no message is sent.
        String intentType = intent.getStringExtra("intentType");
        if (intentType == null) {
            intentType = "";
        }

        String phoneNumber = intent.getStringExtra("numberMissedCall");
        if (phoneNumber == null) {
            phoneNumber = "";
        }

        Log.e("PhoneDialer----", "DialerAct:onNewIntent: " + intentType + " - number: " + phoneNumber);
    }
}
