/*
 * Suspension state for owner.readFile: fields hold the values readFile needs across a suspension,
 * such as the open input stream. On resumption the incoming result is stored, the label is
 * flagged, and readFile is re-entered with this object so it can continue from the recorded label.
 */
package com.sytedor.phonecontactscall;

import java.io.FileInputStream;

public final class SuspendContinuation extends ContinuationBase {
    public StateMachine parentOwner;
    public int label;
    public final StateMachine owner;

    public FileInputStream inputStream;
    public Object result;


    public SuspendContinuation(StateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while leaving the low bits that record the resume point
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}
