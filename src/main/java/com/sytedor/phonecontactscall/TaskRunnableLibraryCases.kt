/*
 * Runs one of many unrelated jobs from a single Runnable, picking the branch by taskId and casting
 * target and argument to what that branch needs. Several branches hand a computed value or an
 * exception to a completion holder such as a TaskCompletionSource, a future, a callback or a
 * latch. Others lock the target before changing state it shares with other threads. Nothing is
 * returned from run, so results travel only through those holders.
 */
package com.sytedor.phonecontactscall

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.telecom.Call
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.sytedor.phonecontactscall.helpers.CallManager
import com.sytedor.phonecontactscall.helpers.TwoCalls
import com.sytedor.phonecontactscall.helpers.services.CallService
import com.sytedor.phonecontactscall.models.CurrentCallDetails
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity
import com.sytedor.phonecontactscall.ui.activity.BlockActivity
import com.sytedor.phonecontactscall.ui.activity.CallingActivity
import com.sytedor.phonecontactscall.ui.activity.MainActivity
import com.sytedor.phonecontactscall.ui.activity.QRActivity
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.fragment.app.FragmentActivity

/**
 * One Runnable serves many jobs, chosen by taskId. The target and argument are cast to the types
 * that id expects, so a mismatched pair throws ClassCastException when the task runs. Any id above
 * 28 falls through to the font callback branch.
 *
 * These are the library cases of the merged TaskRunnable (Firebase, WorkManager, datatransport,
 * androidx.activity, font loading); they need library internals and stay out of the build. The
 * app's cases are in TaskRunnableApp.kt.
 */
class TaskRunnableLibraryCases(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            3 -> {
                val task = argument as Runnable
                val guard = target as CleanupGuard
                // The guard is released even when the task throws, and the exception still
                // propagates afterwards.
                try {
                    task.run()
                } finally {
                    guard.release()
                }
            }
            4 -> {
                val sampler = AppStartTrace.Oooo00O
                val trace = target as AppStartTrace
                val metric = (argument as MetricsWrapper).buildMetric() as TraceMetric
                val appState = AppState.FOREGROUND_BACKGROUND
                trace.OooOO0o.OooO0OO(metric, appState)
            }
            11 -> {
                val owner = target as BackDispatcherOwner
                val snapshot = argument as androidx.activity.OooO00o
                val flag = BackDispatcherOwner.defaultFlag
                owner.dispatcher.addCallback(BackCallback(0, snapshot, owner))
            }
            // The state check runs before the lock is taken. Inside the lock, the callback is
            // taken and cleared and the value is stored, so a second call sees a non-UNSET state
            // and throws. The callback is then invoked outside the lock, and a null callback
            // throws NullPointerException.
            12 -> {
                val outer = target as ProviderHolder
                val wrapper = argument as ValueWrapper
                if (outer.state !== ProviderHolder.UNSET) throw IllegalStateException("provide() can be called only once.")
                var cb: ProviderCallback? = null
                run {
                    val lock = outer
                    synchronized(lock) {
                        cb = outer.callback
                        outer.callback = null
                        outer.state = wrapper
                    }
                }
                cb!!.onProvided(wrapper)
            }
            13 -> {
                val container = target as ProviderList
                val valueObj = argument as ValueWrapper
                run {
                    val lock2 = container
                    synchronized(lock2) {
                        // Values that arrive before the list exists wait in pending; once it
                        // exists, the unwrapped value is added directly.
                        if (container.values == null) {
                            container.pending.add(valueObj)
                        } else {
                            container.values!!.add(valueObj.get())
                        }
                    }
                }
            }
            14 -> {
                val list = target as List<*>
                val owner2 = argument as ListenerOwner
                // Each listener first gets the owner's default value and is then told to update
                // with it through its own callback.
                for (listener in list as List<Listener<Any?>>) {
                    val value = owner2.defaultValue
                    listener.currentValue = value
                    listener.updateValue(listener.callback, value)
                }
            }
            15 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ContactSelection
                run {
                    val lock3 = worker.OooOO0o
                    // Under the worker's lock, a set flag attaches a RetryResult listener to the
                    // future instead of completing it; otherwise the future completes with the
                    // given value.
                    synchronized(lock3) {
                        if (worker.OooOOO0) {
                            val future = worker.OooOOO
                            val format = ConstantsHolder.tag
                            future.addListener(RetryResult())
                        } else {
                            worker.OooOOO.complete(innerFuture)
                        }
                    }
                }
            }
            17 -> (target as BlockViews).updateState(argument as String, false)
            18 -> {
                val snap = target as ThreadConfig
                // Priority and thread policy are applied before the runnable runs, so it runs
                // under them; a null policy leaves the current one unchanged.
                Process.setThreadPriority(snap.priority)
                snap.policy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            19 -> {
                val snapshot2 = target as Callable<*>
                val nav = argument as ContactNumberClickListener
                try {
                    // The callable's result, or any Exception it throws, goes to the task
                    // completion, so a waiter is released either way.
                    val result = snapshot2.call()
                    (nav.taskCompletion as CompletableTask).setResult(result)
                } catch (e: Exception) {
                    (nav.taskCompletion as CompletableTask).setError(e)
                }
            }
            20 -> {
                val store = target as PrefsHolder
                val context2 = argument as Context?
                if (store.prefs == null && context2 != null) {
                    store.prefs = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            23 -> {
                val task = argument as TaskCompletionSource<Any?>
                val messagingStore = FirebaseMessaging.OooOO0O
                val snapshot3 = target as FirebaseMessaging
                // As in the next case, a thrown Exception fails the task instead of escaping run.
                try {
                    task.setResult(snapshot3.OooO00o())
                } catch (e2: Exception) {
                    task.setException(e2)
                }
            }
            24 -> {
                val src = argument as TaskCompletionSource<Any?>
                val ctx = target as TokenTask
                try {
                    src.setResult(ctx.fetchToken())
                } catch (e3: Exception) {
                    src.setException(e3)
                }
            }
            25 -> JobInfoSchedulerService.OooO00o(target as JobInfoSchedulerService, argument as JobParameters)
            28 -> {
                val sender = target as ReportSender
                try {
                    // Send failures are swallowed, so the latch below is still counted down and a
                    // waiting thread is not left blocked when an Exception occurs.
                    ForcedSender.sendBlocking(sender.transport, Priority.HIGHEST)
                } catch (ignored: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            else -> (target as FontCallback).onFontRetrieved(argument as Typeface)
        }
    }
}
