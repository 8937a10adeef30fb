/*
 * Continuation that drives a SuspendingOperation. Each resume stores the value and calls execute
 * again, passing this object so the operation can read result and label.
 */
package com.sytedor.phonecontactscall;

public final class SuspendStateMachine2 extends ContinuationBase {
    public Object result;
    public int label;
    public CoroutineState savedState;
    public final SuspendingOperation operation;

    public SuspendStateMachine2(SuspendingOperation suspendingOperation, Continuation continuation) {
        super(continuation);
        this.operation = suspendingOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, flags the resumption and re-enters the operation.
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low 31 bits unchanged;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object value = this.operation.execute(null, this);
        return value;
    }
}
