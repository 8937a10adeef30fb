/*
 * Receives a callback result and acts on the decline screen in one of two ways, chosen by the type
 * given at construction. Type 0 handles a back press: it logs, records an analytics event and
 * closes the activity. Any other type treats the result as a new quick-response text, stores it in
 * the database and refreshes the screen's list.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.room.RoomDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;

import kotlin.Unit;

public final class BackPressCallback implements ResultCallback {
    public final int type;
    public final DeclineActivity activity;

    public BackPressCallback(DeclineActivity declineActivity, int type) {
        this.type = type;
        this.activity = declineActivity;
    }

    /**
     * Both branches use the activity captured at construction, and the runtime type of obj depends
     * on the branch.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit instance.
        Unit result = Unit.INSTANCE;
        DeclineActivity declineActivity = this.activity;
        switch (this.type) {
            case 0: {
                OnBackPressedCallback scope = (OnBackPressedCallback) obj;
                Log.e("PhoneDialer----", "DeclineActOnBck");
                FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
                // The event is skipped while the shared analytics instance is still null.
                if (analytics != null) {
                    StringUtils2.logEvent(analytics, "DeclineActOnBck");
                }
                declineActivity.finish();
                return result;
            }
            default: {
                String newData = (String) obj;
                ActivityUtils.showMessage(declineActivity, R.string.message_added);
                DeclinePresenter declinePresenter = declineActivity.quickResponseSource;
                if (declinePresenter != null) {
                    // Store the new response inside a transaction
                    ResponseModel model = new ResponseModel(0, newData);
                    RoomDatabase database = declinePresenter.database;
                    // Room checks this before a blocking transaction, and the row is committed
                    // only if insert returns without throwing.
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        ((ResponseInsertAdapter) declinePresenter.insertAdapter).insert(model);
                        database.setTransactionSuccessful();
                    } finally {
                        // Runs even if the insert throws, so the transaction is always closed and
                        // rolled back on failure.
                        database.endTransaction();
                    }
                }
                // Runs whether or not a presenter exists, so the list refreshes even when nothing
                // was stored.
                declineActivity.updateQuickResponses();
                return result;
            }
        }
    }
}
