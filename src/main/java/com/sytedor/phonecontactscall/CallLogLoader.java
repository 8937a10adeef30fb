/*
 * Coroutine body that reads the call log entries for one phone number and hands them to a
 * callback. create rebuilds the block with the same activity, number and callback for each new
 * continuation. invoke runs it at once with Unit, and invokeSuspend does the query without ever
 * suspending. Rows are read newest first and collected into a list, and the callback receives a
 * copy of that list.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.CloseableKt;

public final class CallLogLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;
    public final String phoneNumber;
    public final AddDataResultCallback callback;

    public CallLogLoader(Activity activity, String str, AddDataResultCallback addDataResultCallback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.phoneNumber = str;
        this.callback = addDataResultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallLogLoader(this.activity, this.phoneNumber, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallLogLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList<>();
        // Both ActivityUtils.hasPermission checks must return true. Otherwise nothing is queried
        // and the callback is never invoked, so callers get no empty-list reply.
        if (ActivityUtils.hasPermission(activity, "android.permission.READ_CALL_LOG") && ActivityUtils.hasPermission(activity, "android.permission.READ_CONTACTS")) {
            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] strArr = {"_id", "number", "name", "normalized_number", "type", "date", "duration"};
            String[] strArr2 = new String[1];
            String str = phoneNumber;
            strArr2[0] = str;
            String str2 = "number = ?";
            AppUtils.checkNotNull(uri);
            CallLogCursorMapper sQLiteParcelHelper2 = new CallLogCursorMapper(arrayList, 1);
            try {
                // Selects rows whose number column equals phoneNumber exactly, bound as a
                // selection argument, and sorts them by date descending so the newest call comes
                // first.
                Cursor query = activity.getContentResolver().query(uri, strArr, str2, strArr2, "date DESC");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            do {
                                sQLiteParcelHelper2.invoke(query);
                            } while (query.moveToNext());
                        }
                        // The cursor is closed here on the normal path. On failure it is closed in
                        // the handler below with the original error attached, and that error is
                        // then rethrown.
                        CloseableKt.closeFinally(query, null);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(query, th);
                            throw th2;
                        }
                    }
                }
            } catch (Exception unused) {
            }
            // Any Exception from the query or from row mapping is dropped. The callback still
            // receives whatever rows were collected before the failure, possibly none.
            ArrayList copyOf = new ArrayList<>(arrayList);
            callback.invoke(copyOf);
        }
        return Unit.INSTANCE;
    }
}
