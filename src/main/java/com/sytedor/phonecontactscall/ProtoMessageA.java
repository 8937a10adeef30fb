/*
 * Passes the message to MessageBase and adds no members of its own.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageA extends MessageBase implements BaseConfigBinding {
    public ProtoMessageA(com.google.protobuf.OooOOoo message) {
        super(message);
    }

}
