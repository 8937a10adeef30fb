/*
 * Passes the message to MessageBase and adds no members of its own.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageB extends MessageBase implements ProtoMessageBOrBuilder {
    public ProtoMessageB(com.google.protobuf.OooOOoo message) {
        super(message);
    }

}
