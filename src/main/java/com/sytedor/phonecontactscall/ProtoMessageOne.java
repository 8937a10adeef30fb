/*
 * Final MessageBase subclass typed as BaseConfigBinding; it only passes the message on.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageOne extends MessageBase implements BaseConfigBinding {
    public ProtoMessageOne(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
