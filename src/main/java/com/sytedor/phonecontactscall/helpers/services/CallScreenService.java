/*
 * Screens each call and always lets it through: onScreenCall passes false, so the response
 * disallows, rejects and skips logging or notification for no call.
 */
package com.sytedor.phonecontactscall.helpers.services;

import android.telecom.Call;
import android.telecom.CallScreeningService;

public final class CallScreenService extends CallScreeningService {
    private final void respondToCall(Call.Details details, boolean blocked) {
        CallResponse response = new CallResponse.Builder().setDisallowCall(blocked).setRejectCall(blocked).setSkipCallLog(blocked).setSkipNotification(blocked).build();
        respondToCall(details, response);
    }

    @Override
    public void onScreenCall(Call.Details callDetails) {
        respondToCall(callDetails, false);
    }
}
