/*
 * Runnable posted for CallingActivity with a mode choosing the work. Modes 0 and 2 copy the system
 * microphone mute state into isMuted and redraw the mute control, mode 1 refreshes the UI and mode
 * 3 hides the overlay. Any other mode shows the call-ended text and then acts on CallManager's
 * phone state. It relaunches the call screen when two calls remain, re-adds calls the service
 * still holds when the manager has none, or closes the screen when the service has none.
 */
package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.telecom.Call;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.NoCall;
import com.sytedor.phonecontactscall.helpers.PhoneState;
import com.sytedor.phonecontactscall.helpers.TwoCalls;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.Collection;

public final class CallingActivityTask implements Runnable {
    public final CallingActivity activity;
    public final int mode;

    public CallingActivityTask(CallingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallingActivity callingActivity = activity;
        switch (mode) {
            case 0:
                callingActivity.isMuted = ActivityUtils.getAudioManager(callingActivity).isMicrophoneMute();
                callingActivity.updateMuteState();
                return;
            case 1:
                callingActivity.refreshUi();
                return;
            case 2:
                callingActivity.isMuted = ActivityUtils.getAudioManager(callingActivity).isMicrophoneMute();
                callingActivity.updateMuteState();
                return;
            case 3:
                AddContactBinding binding2 = callingActivity.binding;
                if (binding2 != null) {
                    RelativeLayout relativeLayout = binding2.overlayLayout;
                    if (relativeLayout != null) {
                        ActivityUtils.hideView(relativeLayout);
                    }
                }
                return;
            default:
                // With no binding this branch does nothing, not even closing the screen.
                AddContactBinding binding3 = callingActivity.binding;
                if (binding3 != null) {
                    TextView textView2 = binding3.callStatusText;
                    int duration2 = callingActivity.callDuration;

                    // callDuration holds the last value CallDurationTicker wrote. With 65 the text
                    // is the formatted 65 seconds followed by the bracketed call_ended string,
                    // while 0, a call that never connected, shows only call_ended.
                    if (duration2 > 0) {
                        textView2.setText(PhoneCallUtils.formatTimer(callingActivity.callDuration) + " (" + callingActivity.getString(R.string.call_ended) + ")");
                    } else {
                        textView2.setText(callingActivity.getString(R.string.call_ended));
                    }

                    CallManager.Companion companion2 = CallManager.Companion;
                    PhoneState phoneState2 = companion2.getPhoneState();

                    // The current instance is finished and a new CallingActivity is started, so a
                    // fresh screen is built for the calls still present.
                    if (phoneState2 instanceof TwoCalls) {
                        callingActivity.finishAndRemoveTask();
                        callingActivity.startActivity(new Intent(callingActivity, CallingActivity.class));
                    } else if (phoneState2 instanceof NoCall) {
                        CallService.Companion companion3 = CallService.Companion;
                        // The service still holds calls while CallManager reports none. When the
                        // manager's list is empty, each service call is added back so the manager
                        // catches up, and if the manager already has calls nothing is done.
                        if (!((Collection) companion3.getMCurrentCallList()).isEmpty()) {
                            if (companion2.getMCalls().size() == 0) {
                                Collection<Call> currentCallList = companion3.getMCurrentCallList();

                                for (Call call : currentCallList) {
                                    CallManager.Companion.onManagerCallAdded(call);
                                }
                            }
                        } else {
                            callingActivity.finishCallScreen();
                            return;
                        }
                    }
                    // Phone states other than TwoCalls and NoCall leave the screen showing the
                    // call-ended text.
                    return;
                }
        }
    }
}
