/*
 * BooleanCallback subclass that only forwards its message to the superclass constructor and is
 * typed as a ProtoSubInterface.
 */
package com.sytedor.phonecontactscall;

public final class GeneratedMessageThree extends BooleanCallback  implements ProtoSubInterface{
    public GeneratedMessageThree(com.google.protobuf.OooOOoo message) {super(message);}
}
