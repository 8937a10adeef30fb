/*
 * Coroutine body that passes a callback a snapshot of a list. create rebuilds it with the same
 * callback and list for each continuation. invoke runs invokeSuspend straight away, and it
 * completes without suspending.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListCopyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddDataResultCallback callback;
    /**
     * Read only when invokeSuspend runs, so changes made to the list before then appear in the
     * snapshot.
     */
    public final List items;
    public ListCopyContinuation(AddDataResultCallback addDataResultCallback, List list, Continuation continuation) {
        super(2, continuation);
        this.callback = addDataResultCallback;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListCopyContinuation(this.callback, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListCopyContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The copy is a new ArrayList, so the callback may change it without touching items. The
        // elements themselves are shared.
        ArrayList arrayList = new ArrayList(CollectionsKt.toList(this.items));
        this.callback.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
