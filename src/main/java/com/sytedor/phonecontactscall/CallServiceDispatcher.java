/*
 * Passes one result to one of three CallService static handlers chosen by actionId and returns
 * that handler's value. Id 0 takes call details, 1 takes a call log list and any other id takes a
 * digit string. The argument must match the handler's type or the cast throws.
 */
package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;

import java.util.ArrayList;

public final class CallServiceDispatcher implements ResultCallback {
    public final int actionId;
    public final CallService service;

    public CallServiceDispatcher(CallService callService, int i) {
        this.actionId = i;
        this.service = callService;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                return CallService.handleCallDetails(this.service, (CurrentCallDetails) obj);
            case 1:
                return CallService.handleCallLogs(this.service, (ArrayList) obj);
            default:
                return CallService.handleDigit(this.service, (String) obj);
        }
    }
}
