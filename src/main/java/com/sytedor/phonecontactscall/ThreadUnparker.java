/*
 * Wakes the stored thread with LockSupport.unpark when this ResultWaiter completes. If completion
 * runs on that same thread, the unpark is skipped. The completion value itself is ignored.
 */
package com.sytedor.phonecontactscall;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends ResultWaiter {
    public final Thread waitingThread;
    public final ThreadContinuation continuation;

    public ThreadUnparker(ResultTransformer resultTransformer, Thread thread, ThreadContinuation threadContinuation) {
        super(resultTransformer, true);
        this.waitingThread = thread;
        this.continuation = threadContinuation;
    }

    @Override
    public final void onComplete(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waitingThread;
        if (!AppUtils.objectsEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
