/*
 * Handles taps on one call log row in CallDetailsFragment, with an integer code picking the
 * action: call, text or video call the row's number, open its details screen, or run a
 * permission-gated ResultDispatcher. Codes 0 to 3 first clear the fragment's selectedPosition and
 * previousPosition, and the default branch leaves them as they are. Every branch acts only while
 * the fragment has an activity; with a null activity it returns without doing anything further.
 */
package com.sytedor.phonecontactscall;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

public final class CallLogItemClickListener implements View.OnClickListener {
    public final int action;
    public final CallDetailsFragment fragment;
    /**
     * The row entry whose number, or whose whole serialized form, each action uses.
     */
    public final CallLogs logs;

    public CallLogItemClickListener(CallDetailsFragment callDetailsFragment, CallLogs callLogs, int i) {
        this.action = i;
        this.fragment = callDetailsFragment;
        this.logs = callLogs;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CallDetailsFragment callDetailsFragment = this.fragment;
                callDetailsFragment.selectedPosition = null;
                callDetailsFragment.previousPosition = null;
                // The number and the review flag are set before the activity check, so they stay
                // set even when the fragment is detached and no call is placed.
                callDetailsFragment.pendingCallNumber = this.logs.getPhoneNumber();
                MainActivity.isReviewPending = true;
                FragmentActivity activity = callDetailsFragment.getActivity();
                if (activity != null) {
                    // Dials pendingCallNumber, which was set from this row just above, so it is
                    // the same number as the row's.
                    PhoneCallUtils.makeCall(activity, new DefaultDialerRequester(callDetailsFragment, 0), callDetailsFragment.pendingCallNumber, true);
                    return;
                }
                return;
            case 1:
                CallDetailsFragment callDetailsFragment2 = this.fragment;
                callDetailsFragment2.selectedPosition = null;
                callDetailsFragment2.previousPosition = null;
                FragmentActivity activity2 = callDetailsFragment2.getActivity();
                if (activity2 != null) {
                    PhoneCallUtils.sendSms(activity2, this.logs.getPhoneNumber());
                    return;
                }
                return;
            case 2:
                CallDetailsFragment callDetailsFragment3 = this.fragment;
                callDetailsFragment3.selectedPosition = null;
                callDetailsFragment3.previousPosition = null;
                FragmentActivity activity3 = callDetailsFragment3.getActivity();
                if (activity3 != null) {
                    PhoneCallUtils.startVideoCall(activity3, this.logs.getPhoneNumber());
                    return;
                }
                return;
            case 3:
                CallDetailsFragment callDetailsFragment4 = this.fragment;
                callDetailsFragment4.selectedPosition = null;
                callDetailsFragment4.previousPosition = null;
                Bundle bundle = new Bundle();
                // The entry travels under the callLogModel key, the same key the in-call screen
                // uses to open the details screen, so CallLogs has to stay Serializable.
                bundle.putSerializable("callLogModel", this.logs);
                FragmentActivity activity4 = callDetailsFragment4.getActivity();
                if (activity4 != null) {
                    ActivityUtils.launchActivity(activity4, CallLogDetailsActivity.class, bundle);
                    return;
                }
                return;
            // Any code other than 0 to 3 lands here, and unlike those codes it keeps the
            // fragment's selection positions.
            default:
                CallDetailsFragment callDetailsFragment5 = this.fragment;
                FragmentActivity activity5 = callDetailsFragment5.getActivity();
                if (activity5 != null) {
                    PhoneCallUtils.runWithPermission(activity5, new ResultDispatcher(6, callDetailsFragment5, this.logs));
                    return;
                }
                return;
        }
    }
}
