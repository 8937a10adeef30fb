package com.sytedor.phonecontactscall;

import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;

/**
 * A long press on the call log details' number copies it to the clipboard, with a toast and a
 * short vibration, as a contact's number row does.
 */
public final class CallLogLongClickListener implements View.OnLongClickListener {
    public final CallLogDetailsActivity activity;

    public CallLogLongClickListener(CallLogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CallLogDetailsActivity callLogDetailsActivity = this.activity;
        ActivityUtils.showToast(callLogDetailsActivity, R.string.number_copied);
        AppUtils.copyToClipboard(callLogDetailsActivity, callLogDetailsActivity.callLog.getPhoneNumber());
        AppUtils.vibrateDevice(callLogDetailsActivity);
        // The long press is consumed, so no click follows it.
        return true;
    }
}
