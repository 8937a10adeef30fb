/*
 * Single shared PhoneState that getPhoneState returns when no calls are tracked.
 */
package com.sytedor.phonecontactscall.helpers;

public final class NoCall extends PhoneState {
    public static final NoCall INSTANCE = new NoCall();

    private NoCall() {
        super(null);
    }
}
