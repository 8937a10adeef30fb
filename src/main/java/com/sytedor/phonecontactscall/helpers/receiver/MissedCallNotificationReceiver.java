/*
 * Turns the platform's show-missed-calls broadcast into a one-time background job. onReceive
 * checks the action and reads the missed-call count and number from the intent extras. initService
 * then packs them with a fixed action tag into WorkManager input data for
 * CallLogNotificationsWorker. No state is kept between broadcasts, and each matching broadcast
 * enqueues its own request.
 */
package com.sytedor.phonecontactscall.helpers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.Objects;

public final class MissedCallNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), "android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION")) {
            int missedCallCount = 0;
            try {
                // A missing extra gives -1 here; the count stays 0 only if reading the extra
                // throws.
                missedCallCount = intent.getIntExtra("android.telecom.extra.NOTIFICATION_COUNT", -1);
            } catch (Exception e) {
            }
            String callNumber = "";
            try {
                // String.valueOf turns a missing extra into the text "null" rather than a null
                // reference, so the job always receives a non-null string.
                callNumber = String.valueOf(intent.getStringExtra("android.telecom.extra.NOTIFICATION_PHONE_NUMBER"));
            } catch (Exception e2) {
            }
            initService(context, missedCallCount, callNumber);
        }
    }

    private final void initService(Context context, int missedCallCount, String callNumber) {
        HashMap inputMap = new HashMap();
        inputMap.put("M_EXTRA_ACTION", "UPDATE_MISSED_CALL_NOTIFICATIONS");
        // Boxed as an Integer so Data stores the count as an int value.
        inputMap.put("MISSED_CALL_COUNT", Integer.valueOf(missedCallCount));
        inputMap.put("MISSED_CALL_NUMBER", callNumber);
        Data inputData = new Data(inputMap);
        Data.toByteArrayInternal(inputData);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CallLogNotificationsWorker.class);
        builder.setInputData(inputData);
        OneTimeWorkRequest workRequest = builder.build();
        // Enqueueing returns at once and the worker runs later under WorkManager.
        WorkManager.getInstance(context).enqueue(workRequest);
    }
}
