/*
 * Coroutine body that hands a callback whatever a shared ObjectRef holds when the body runs.
 * create rebuilds it around the same callback and ref. invoke runs invokeSuspend immediately, and
 * it returns Unit without suspending.
 */
package com.sytedor.phonecontactscall;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that forwards the current value of the captured ObjectRef to the callback.
 */
public final class ResultForwardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddDataResultCallback callback;
    /**
     * Shared with whoever created the block. element is read at run time, not at construction, so
     * a value stored before the coroutine runs is what the callback sees. A null element is
     * forwarded as null.
     */
    public final Ref.ObjectRef result;

    public ResultForwardContinuation(AddDataResultCallback addDataResultCallback, Ref.ObjectRef numberRef, Continuation continuation) {
        super(2, continuation);
        this.callback = addDataResultCallback;
        this.result = numberRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultForwardContinuation(this.callback, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultForwardContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj3 = this.result.element;
        this.callback.invoke(obj3);
        return Unit.INSTANCE;
    }
}
