/*
 * Kotlin suspend lambda of two arguments, a coroutine scope and a continuation, that the search
 * screen runs to load contacts. invoke makes a fresh copy bound to the given continuation through
 * create, then runs that copy's body once. The body has no suspension point, so it completes in
 * one pass and returns Unit.
 */
package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the search screen's load: reads all contacts, as the contacts tab does, and
 * hands them to callback on the coroutine's thread.
 */
public final class SearchContactsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;
    public final AddDataResultCallback callback;

    public SearchContactsLoader(SearchActivity activity, AddDataResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchContactsLoader(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails unless the caller passes a CoroutineScope as the first argument.
        return ((SearchContactsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value it resumes with is a failure result, this rethrows it before any contacts
        // are read.
        ResultKt.throwOnFailure(obj);
        // ContactsLoader of type 0 does the reading and delivers the result to callback; this body
        // only starts it.
        new ContactsLoader(this.activity, this.callback, 0).invoke();
        return Unit.INSTANCE;
    }
}
