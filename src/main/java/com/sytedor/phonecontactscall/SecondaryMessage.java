/*
 * MessageBase subtype implementing OptionsOrBuilder whose constructor only passes its argument
 * upward.
 */
package com.sytedor.phonecontactscall;

public final class SecondaryMessage extends MessageBase implements OptionsOrBuilder {

    public SecondaryMessage(com.google.protobuf.OooOOoo cacheOptions) {
        super(cacheOptions);
    }
}
