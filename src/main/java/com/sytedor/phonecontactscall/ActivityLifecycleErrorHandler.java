/*
 * Forwards an exception to every error callback registered on a LifecycleMonitor, tagging each
 * call with the ActivityLifecycle error type, and returns the shared EmptyResult instance. The
 * caseId selects a branch of invoke, but every branch, including the default for unknown ids, does
 * the same work, so the id never changes the outcome.
 */
package com.sytedor.phonecontactscall;

import com.microsoft.clarity.models.telemetry.ErrorType;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLifecycleErrorHandler extends FunctionBase implements ResultCallback {
    public final int caseId;
    public final LifecycleMonitor owner;

    public ActivityLifecycleErrorHandler(LifecycleMonitor monitor, int i) {
        super(1);
        this.caseId = i;
        this.owner = monitor;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        // The argument must be an Exception; anything else makes this cast throw
        // ClassCastException before any callback runs.
        Exception exc = (Exception) obj;
        switch (i) {
            case 0:
                ErrorType errorType = ErrorType.ActivityLifecycle;
                // The owner's errorCallbacks must be an ArrayList or this cast fails. Callbacks
                // are told in list order, and an empty list notifies nobody but still returns
                // EmptyResult.
                Iterator it = ((ArrayList) this.owner.errorCallbacks).iterator();
                while (it.hasNext()) {
                    ((ErrorCallback) it.next()).onError(exc, errorType);
                }
                return EmptyResult.INSTANCE;
            case 1:
                ErrorType errorType2 = ErrorType.ActivityLifecycle;
                Iterator it2 = ((ArrayList) this.owner.errorCallbacks).iterator();
                while (it2.hasNext()) {
                    ((ErrorCallback) it2.next()).onError(exc, errorType2);
                }
                return EmptyResult.INSTANCE;
            default:
                ErrorType errorType3 = ErrorType.ActivityLifecycle;
                Iterator it3 = ((ArrayList) this.owner.errorCallbacks).iterator();
                while (it3.hasNext()) {
                    ((ErrorCallback) it3.next()).onError(exc, errorType3);
                }
                return EmptyResult.INSTANCE;
        }
    }
}
