/*
 * Final MessageBase subclass typed as BaseConfigBinding; it only passes the message on.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageFour extends MessageBase implements BaseConfigBinding {
    public ProtoMessageFour(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
