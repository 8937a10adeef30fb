/*
 * PhoneState for two calls shown together. updateState makes the first argument, active, the
 * primary call; onHold is the other call, which need not actually be held.
 */
package com.sytedor.phonecontactscall.helpers;

import android.telecom.Call;

public final class TwoCalls extends PhoneState {
    private final Call active;
    private final Call onHold;

    public TwoCalls(Call active, Call onHold) {
        super(null);
        this.active = active;
        this.onHold = onHold;
    }

    public final Call getActive() {
        return this.active;
    }

    public final Call getOnHold() {
        return this.onHold;
    }
}
