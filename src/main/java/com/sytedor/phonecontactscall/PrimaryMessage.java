/*
 * MessageBase subtype implementing BaseConfigBinding; its constructor only forwards its argument
 * upward.
 */
package com.sytedor.phonecontactscall;

public final class PrimaryMessage extends MessageBase implements BaseConfigBinding {

    public PrimaryMessage(com.google.protobuf.OooOOoo cacheOptions) {
        super(cacheOptions);
    }

}
