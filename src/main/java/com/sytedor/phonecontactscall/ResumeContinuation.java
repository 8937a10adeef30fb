/*
 * A continuation that records the value it is resumed with, flags its label and passes itself back
 * to its owning StateMachine's execute method.
 */
package com.sytedor.phonecontactscall;

public final class ResumeContinuation extends RangesDelimitedSequenceIterator {
    public Object resumedValue;
    /**
     * The state machine whose execute method receives this continuation on every resume.
     */
    public final StateMachine owner;
    public StateMachine result;
    public int label;

    public ResumeContinuation(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before execute is called, so the owner can read the resumed value from this
        // object.
        this.resumedValue = obj;
        // Sign bit flags that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
