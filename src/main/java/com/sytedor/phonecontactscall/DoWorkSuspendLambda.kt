/*
 * Runs a suspend block as a state machine whose label field records progress, ending by completing
 * a WorkerHolder's future. invoke builds a fresh instance through create, so each run begins at
 * label 0, which checks the incoming result, keeps parentScope and advances to 1.
 */
package com.sytedor.phonecontactscall

import androidx.work.CoroutineWorker

class DoWorkSuspendLambda(
    val parentScope: WorkerHolder,
    val worker: CoroutineWorker,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any> {
    lateinit var scope: WorkerHolder
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return DoWorkSuspendLambda(parentScope, worker, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>?): Any {
        (create(scope, completion) as DoWorkSuspendLambda).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(
        result: Any?
    ): Any {
        when (label) {
            0 -> {
                throwOnFailure(result)
                scope = parentScope
                label = 1
                // The worker provides no implementation for this step
                throw IllegalStateException("Not implemented")
            }
            // Resuming at label 1 rethrows a failed result first, so the future is set only with a
            // successful value.
            1 -> {
                val holder = scope
                throwOnFailure(result)
                holder.future.set(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
