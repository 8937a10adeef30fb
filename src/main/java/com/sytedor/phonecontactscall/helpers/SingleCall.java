/*
 * PhoneState holding one call shown alone; updateState treats that call as the primary call.
 */
package com.sytedor.phonecontactscall.helpers;

import android.telecom.Call;

public final class SingleCall extends PhoneState {
    private final Call call;

    public SingleCall(Call call) {
        super(null);
        this.call = call;
    }

    public final Call getCall() {
        return this.call;
    }
}
