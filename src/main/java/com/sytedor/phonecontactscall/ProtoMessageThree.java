/*
 * Final MessageBase subclass typed as ProtoMessageOrBuilderTwo; it only passes the message on to
 * MessageBase.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageThree extends MessageBase implements ProtoMessageOrBuilderTwo {
    public ProtoMessageThree(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
