/*
 * Runs the worker's doWork and completes its future with the result, or with any thrown error.
 */
package com.sytedor.phonecontactscall

import androidx.work.CoroutineWorker

suspend fun workerResult(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (error: Throwable) {
        worker.future.setException(error)
    }
}
