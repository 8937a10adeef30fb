/*
 * Resumes a suspended StateMachine.execute call: invokeSuspend stores the result, sets the label's
 * top bit and re-enters execute, passing this object.
 */
package com.sytedor.phonecontactscall;

public final class SuspendStateMachine extends ContinuationBase {
    public StateMachine owner;
    public Object result;
    public int label;
    public final StateMachine parent;

    public SuspendStateMachine(StateMachine parent, CoroutineContinuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.execute(this);
    }
}
