/*
 * Adds nothing to MessageBase except implementing BaseConfigBinding; the constructor passes its
 * argument straight up.
 */
package com.sytedor.phonecontactscall;

public final class DefaultMessageProxy extends MessageBase implements BaseConfigBinding {

    public DefaultMessageProxy(com.google.protobuf.OooOOoo bindInput) {
        super(bindInput);
    }
}
