/*
 * Wraps a protobuf message by passing it to the MessageBase constructor, adding no members of its
 * own.
 */
package com.sytedor.phonecontactscall;

import com.google.protobuf.OooOOoo;

public final class GeneratedMessageWrapper extends MessageBase implements ProtoMessageOrBuilder {
    public GeneratedMessageWrapper(OooOOoo message) {
        super(message);
    }
}
