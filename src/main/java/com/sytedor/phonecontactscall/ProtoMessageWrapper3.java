/*
 * Concrete message type that passes its default instance straight to MessageBase.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageWrapper3 extends MessageBase implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper3(com.google.protobuf.OooOOoo defaultInstance) {
        super(defaultInstance);
    }
}
