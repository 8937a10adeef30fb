/*
 * Passes CallManager call events on to CallingActivity. An audio change updates the speaker flag,
 * the route label, the audio button highlight and the list of supported routes, then runs the
 * speaker on or off handling, and one second later re-reads the microphone mute state. A
 * primary-call change first removes the pending timer callback and then recomputes the call state,
 * while a plain state change only recomputes.
 */
package com.sytedor.phonecontactscall;

import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.widget.ImageView;

import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.CallManagerListener;
import com.sytedor.phonecontactscall.models.CallAudioType;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.ArraysKt;

public final class CallingActivityListener implements CallManagerListener {
    public final CallingActivity activity;

    public CallingActivityListener(CallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioStateChanged(CallAudioType audioState) {
        AppUtils.checkParameterIsNotNull(audioState, "audioType");
        CallingActivity callingActivity = this.activity;
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new CallingActivityTask(callingActivity, 2)), 1000L);
        callingActivity.isSpeakerOn = audioState == CallAudioType.SPEAKER;
        // The supported routes are copied into a new ArrayList, so updateAudioTypes gets a list
        // separate from the array.
        ArrayList list = new ArrayList<>((Collection)ArraysKt.toList(CallManager.Companion.getSupportedCallAudioTypes()));

        callingActivity.updateAudioRoute(audioState.getAudioType(), audioState.name(), false);
        AddContactBinding binding = callingActivity.binding;
        ImageView audioView = binding != null ? binding.audioIcon : null;
        // The button is active for every route except the earpiece and the wired headset, so
        // SPEAKER lights it. With no binding, nulls are passed for both views.
        callingActivity.setAudioButtonActive(binding != null ? binding.audioButton : null, audioView,
                audioState != CallAudioType.PHONE && audioState != CallAudioType.WIRED_HEADSET);

        callingActivity.updateAudioTypes(list, false);
        // This reads the flag set above, so the choice follows the route just reported.
        if (callingActivity.isSpeakerOn) {
        	callingActivity.onSpeakerOn();
        } else {
        	callingActivity.onSpeakerOff();
        }
    }

    @Override
    public final void onPrimaryCallChanged(Call call) {
        AppUtils.checkParameterIsNotNull(call, "call");
        CallingActivity callingActivity = this.activity;
        // The pending tick is removed first, so a tick queued for the previous call cannot run
        // once the new state is applied.
        callingActivity.callTimerHandler.removeCallbacks(callingActivity.callTimerRunnable);
        callingActivity.updateCallState();
    }


    @Override
    public final void onStateChanged() {
        activity.updateCallState();
    }
}
