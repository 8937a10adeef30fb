/*
 * Computes the primary call's elapsed seconds, stores them on CallingActivity.callDuration and
 * shows them in the status text once per second. It keeps going by reposting itself on
 * callTimerHandler each time. The loop ends once timerStopped is true or the handler callbacks are
 * removed.
 */
package com.sytedor.phonecontactscall;

import android.telecom.Call;
import android.widget.TextView;

import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

public final class CallDurationTicker implements Runnable {
    public final CallingActivity activity;

    public CallDurationTicker(CallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Call call = CallManager.Companion.getPrimaryCall();
        int duration = 0;
        if (call != null) {
            long connectTimeMillis = call.getDetails().getConnectTimeMillis();
            if (connectTimeMillis != 0L) {
                // A connect time of 0 means the call is not connected yet, so the duration stays
                // 0. For example, connected at 10,000 ms with the clock at 75,500 ms gives 65,500
                // / 1000 = 65 seconds, with the remainder dropped.
                duration = (int) ((System.currentTimeMillis() - connectTimeMillis) / 1000L);
            }
        }

        CallingActivity callingActivity = activity;
        // The duration is stored even when the timer is stopped, so the call-ended text can still
        // show the last value.
        callingActivity.callDuration = duration;

        CallingActivity activity2 = callingActivity;
        if (!activity2.timerStopped) {
            AddContactBinding binding = callingActivity.binding;
            if (binding != null) {
                TextView textView = binding.callStatusText;
                if (textView != null) {
                    textView.setText(PhoneCallUtils.formatTimer(duration));
                }
            }

            callingActivity.callTimerHandler.postDelayed((Runnable)this, 1000L);
        }
    }
}
