/*
 * Base type for the call layouts getPhoneState returns, such as NoCall, SingleCall and TwoCalls.
 */
package com.sytedor.phonecontactscall.helpers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PhoneState {
    private PhoneState() {
    }

    public PhoneState(DefaultConstructorMarker marker) {
        this();
    }
}
