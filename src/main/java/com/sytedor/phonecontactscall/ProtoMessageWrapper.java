/*
 * Wraps a protobuf message by passing it to MessageBuilderBase, and also implements
 * BaseConfigBinding.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageWrapper extends MessageBuilderBase implements BaseConfigBinding {
    public ProtoMessageWrapper(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
