/*
 * BooleanCallback subclass that only forwards its message to the superclass constructor and is
 * typed as a ProtoRecordOrBuilder.
 */
package com.sytedor.phonecontactscall;

public final class GeneratedMessageTwo extends BooleanCallback implements ProtoRecordOrBuilder {
    public GeneratedMessageTwo(com.google.protobuf.OooOOoo message) {super(message);}
}
