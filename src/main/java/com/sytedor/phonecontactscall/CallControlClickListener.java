/*
 * Handles clicks on the call-control buttons, with the mode deciding the action. Mode 0 swaps
 * calls through CallManager. Mode 1 raises CallingActivity's merge flag and then asks CallManager
 * to merge. Any other mode passes the clicked view to the remote-config update handler.
 */
package com.sytedor.phonecontactscall;

import android.view.View;

import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

public final class CallControlClickListener implements View.OnClickListener {
	public final int mode;
	
    public CallControlClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CallManager.Companion.swapCalls();
                return;
            case 1:
                CallingActivity.mergeRequested = true;
                CallManager.Companion.mergeCalls();
                return;
            default:
            	FirebaseRemoteConfigManager.onUpdateButtonClick(view);
                return;
        }
    }
}
