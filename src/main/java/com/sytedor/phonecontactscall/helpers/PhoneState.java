package com.sytedor.phonecontactscall.helpers;

import com.sytedor.phonecontactscall.oO0o0ooo;

/**
 * Base of the phone states. updateState throws for any subclass other than NoCall, SingleCall and
 * TwoCalls.
 */
public abstract class PhoneState {
    private PhoneState() {
    }

    public PhoneState(oO0o0ooo marker) {
        this();
    }
}
