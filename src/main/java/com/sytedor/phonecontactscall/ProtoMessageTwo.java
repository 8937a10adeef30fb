/*
 * Final MessageBase subclass typed as ProtoMessageOrBuilderOne; it only passes the message on.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageTwo extends MessageBase implements ProtoMessageOrBuilderOne {
    public ProtoMessageTwo(com.google.protobuf.OooOOoo message) {
        super(message);
    }
}
