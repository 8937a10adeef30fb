/*
 * MessageBase subclass exposing ProtoMessageAccessor, passing its single constructor argument
 * straight to MessageBase.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageWrapper2 extends MessageBase implements ProtoMessageAccessor {
    public ProtoMessageWrapper2(com.google.protobuf.OooOOoo byteString) {
        super(byteString);
    }
}
