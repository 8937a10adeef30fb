/*
 * Completes a TaskCompletionSource once the transport reports on scheduling a send. A scheduling
 * error fails the task with that exception. Otherwise, when waitForResult is set, it starts a
 * thread running TaskRunnable with the Sender and a one-count latch. It then blocks up to two
 * seconds on that latch before completing the task with the PendingReport. Without waitForResult,
 * the task completes at once.
 */
package com.sytedor.phonecontactscall;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduleResultHandler implements TransportScheduleCallback {
    public final Sender request;
    public final TaskCompletionSource completion;
    public final boolean waitForResult;
    public final PendingReport result;

    public ScheduleResultHandler(Sender request, TaskCompletionSource completion, boolean waitForResult, PendingReport result) {
        this.request = request;
        this.completion = completion;
        this.waitForResult = waitForResult;
        this.result = result;
    }

    @Override
    public final void onSchedule(Exception e) {
        Sender request = this.request;
        // Throws only if request is null, before the task is touched.
        request.getClass();
        TaskCompletionSource taskCompletionSource = this.completion;
        if (e != null) {
            taskCompletionSource.trySetException(e);
            return;
        }
        boolean z = this.waitForResult;
        PendingReport result = this.result;
        if (z) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // Only the TaskRunnable receives the latch. If it never counts down, the wait ends at
            // the two-second limit and the task still succeeds.
            new Thread(new TaskRunnable(28, request, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = SharedExecutors.executor;
            long nanos = timeUnit.toNanos(2L);
            long j = nanos;
            boolean z2 = false;
            // Fixed deadline two seconds from now, used to shorten each retry after an interrupt.
            final long nanoTime = System.nanoTime() + j;
            // Waits up to two seconds regardless of interrupts, restoring the interrupt flag afterwards
            while (true) {
                try {
                    countDownLatch.await(j, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException unused) {
                    // The remaining wait is recomputed from the deadline, so repeated interrupts
                    // never stretch the total past two seconds. A negative remainder makes the
                    // next await return at once.
                    j = nanoTime - System.nanoTime();
                    z2 = true;
                } catch (Throwable th) {
                    if (z2) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (z2) {
                Thread.currentThread().interrupt();
            }
        }
        // Reached after the latch opens or the wait times out alike, so the task succeeds either
        // way.
        taskCompletionSource.trySetResult(result);
    }
}
