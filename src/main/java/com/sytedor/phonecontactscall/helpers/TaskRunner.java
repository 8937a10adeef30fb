/*
 * Runs work on one shared background thread and, for executeAsyncTask, delivers each result to a
 * callback on the Android main thread.
 */
package com.sytedor.phonecontactscall.helpers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner {
    /**
     * Single worker thread, so tasks from both execute methods run one at a time in submission
     * order.
     */
    private final Executor backgroundExecutor;
    private final Handler mainThreadHandler;

    public interface Callback<R> {
        void onComplete(R r);
    }

    public TaskRunner() {
        Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.backgroundExecutor = newSingleThreadExecutor;
        // Bound to the main looper, so callbacks run on the UI thread whichever thread submitted
        // the task.
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Runs on the worker thread; the callback is posted, so it runs after this method returns.
     */
    private final <R> void processTask(Callable<R> processTask, Callback<R> callback) {
        try {
            // If call throws, the error is logged and the callback runs with a null result.
            R call = processTask.call();
            // Hand the result back on the main thread.
            this.mainThreadHandler.post(() -> callback.onComplete(call));
        } catch (Exception e) {
            Log.e("TaskRunner", "Background task failed", e);
            this.mainThreadHandler.post(() -> callback.onComplete(null));
        }
    }

    public final <R> void executeAsyncTask(Callable<R> processTask, Callback<R> callback) {
        try {
            this.backgroundExecutor.execute(() -> processTask(processTask, callback));
        } catch (OutOfMemoryError unused) {
        }
    }

    /**
     * Gives no result or callback, and queues behind any pending executeAsyncTask work.
     */
    public final void executeTask(Runnable task) {
        this.backgroundExecutor.execute(task);
    }
}
