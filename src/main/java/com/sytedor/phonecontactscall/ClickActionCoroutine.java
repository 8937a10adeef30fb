/*
 * Wraps an ActionCallback as a two-argument Kotlin suspend lambda so it can run inside a coroutine
 * scope. invoke uses create to build a fresh instance bound to the given continuation, then runs
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result and otherwise returns the
 * callback's value directly, without suspending.
 */
package com.sytedor.phonecontactscall;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClickActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionCallback callback;

    public ClickActionCoroutine(ActionCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClickActionCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation; any other types fail these casts.
        return ((ClickActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.callback.invoke();
    }
}
