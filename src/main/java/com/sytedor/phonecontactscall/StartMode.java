/*
 * Coroutine start modes, each deciding how invoke starts a block against a completion. DEFAULT
 * creates, intercepts and starts the coroutine cancellably; LAZY does nothing here; ATOMIC resumes
 * the intercepted coroutine with Unit; UNDISPATCHED runs the block at once on the calling thread.
 * The second invoke does the same for a block that takes a receiver.
 */
package com.sytedor.phonecontactscall;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final <T> void invoke(AddDataResultCallback Callback, Continuation<? super T> completion) {
        // Branches go by ordinal, so the case numbers follow declaration order: 0 DEFAULT, 1 LAZY,
        // 2 ATOMIC, 3 UNDISPATCHED. Reordering the constants would change which branch runs.
        int index = this.ordinal();
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0 -> {
                try {
                    BackPressHelper.startCoroutineCancellable(ResultKt.intercepted(ResultKt.createCoroutineUnintercepted(Callback, completion)), unit, null);
                } catch (Throwable error) {
                    // The completion hears of the failure before the error is rethrown to the
                    // caller.
                    completion.resumeWith(ResultKt.createFailure(error));
                    throw error;
                }
            }
            case 1 -> {
            }
            case 2 -> {
                AppUtils.checkParameterIsNotNull(Callback, "<this>");
                AppUtils.checkParameterIsNotNull(completion, "completion");
                ResultKt.intercepted(ResultKt.createCoroutineUnintercepted(Callback, completion)).resumeWith(unit);
            }
            case 3 -> {
                AppUtils.checkParameterIsNotNull(completion, "completion");
                Object result;
                // runs the block right here with the completion's context installed
                try {
                    ResultTransformer context = completion.getContext();
                    // Saves the thread's previous context value, so the finally block can put it
                    // back even if the block throws.
                    Object oldValue = AppUtils.handleResult(context, null);
                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(1, Callback);
                        result = Callback.invoke(completion);
                    } finally {
                        AppUtils.restoreThreadContext(context, oldValue);
                    }
                } catch (Throwable error) {
                    completion.resumeWith(ResultKt.createFailure(error));
                    return;
                }

                // COROUTINE_SUSPENDED means the block will resume the completion itself; any other
                // value is the finished result.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                    return;
                }
            }
            default -> {
                throw new InvalidStartException(0);
            }


        }

    }


    /**
     * Same modes for a block taking a receiver, switched on the constant rather than its ordinal;
     * DEFAULT is handed to startCoroutine.
     */
    public final <R, T> void invoke(Function2 block, R receiver, Continuation<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CallDetailsFormatter.startCoroutine(block, receiver, completion);
                break;
            case ATOMIC:
                AppUtils.checkParameterIsNotNull(block, "<this>");
                AppUtils.checkParameterIsNotNull(completion, "completion");
                ResultKt.intercepted(ResultKt.createCoroutineUnintercepted(block, receiver, completion)).resumeWith(Unit.INSTANCE);
                break;
            case UNDISPATCHED:
                AppUtils.checkParameterIsNotNull(completion, "completion");
                Object result;

                try {
                    ResultTransformer context = completion.getContext();
                    Object oldValue = AppUtils.handleResult(context, null);

                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
                        result = block.invoke(receiver, completion);
                    } finally {
                        AppUtils.restoreThreadContext(context, oldValue);
                    }
                } catch (Throwable error) {
                    // Errors from the block or from installing the context reach the completion as
                    // a failure result instead of propagating.
                    completion.resumeWith(ResultKt.createFailure(error));
                    return;
                }

                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
                break;
            case LAZY:
                break;
            default:
                throw new InvalidStartException(0);
        }

    }

    public final boolean isLazy() {
        return this == LAZY;
    }

}
