/*
 * Continuation frame that stores a resumed result and re-enters SuspendSource.resume with itself,
 * so that method can continue from the saved label.
 */
package com.sytedor.phonecontactscall;

public final class ResumeContinuation2 extends ContinuationFrame {
    public int label;
    public Object result;
    public final SuspendSource target;
    public SuspendSource current;

    public ResumeContinuation2(SuspendSource source, ContinuationRef completion) {
        super(completion);
        this.target = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit: a label of 1 becomes negative while its
        // low bits still hold 1.
        this.label |= Integer.MIN_VALUE;
        return SuspendSource.resume(this.target, this);
    }
}
