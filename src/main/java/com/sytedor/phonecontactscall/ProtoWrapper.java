/*
 * Hands a protobuf message to MessageBase and tags it as ProtoMarker.
 */
package com.sytedor.phonecontactscall;

public final class ProtoWrapper extends MessageBase
    implements ProtoMarker {
    public ProtoWrapper(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
