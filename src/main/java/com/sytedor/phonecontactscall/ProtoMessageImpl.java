/*
 * Protobuf message class that hands its input straight to MessageBase.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageImpl extends MessageBase implements ProtoMessageOrBuilder {
    public ProtoMessageImpl(com.google.protobuf.OooOOoo input) {
        super(input);
    }
}
