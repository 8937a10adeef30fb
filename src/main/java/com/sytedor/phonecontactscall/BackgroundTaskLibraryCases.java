/*
 * Runs one library callback chosen by taskId, with first, second and third as that case's
 * operands. Each case casts the operands to the types it expects, so a mismatched pairing fails
 * with ClassCastException only when run is called. Cases 7, 8 and 9 wrap a metric in a PerfMetric
 * and log it through the transport in first. Any id without its own case falls to default, which
 * starts Clarity.
 */
package com.sytedor.phonecontactscall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.microsoft.clarity.ClarityConfig;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The library cases of the merged BackgroundTask (GMS callback, EmojiCompat font loading, FCM
 * intent handling, Firebase Performance logging, Clarity start-up); they need library internals and
 * stay out of the build. The app's cases are in BackgroundTask.java.
 */
public final class BackgroundTaskLibraryCases implements Runnable {
    /**
     * Selects the switch case; ids with no case of their own, such as 0, 2 or 5, fall to default.
     */
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id comes last: new BackgroundTaskLibraryCases(first, second, third, id). The operand
     * order must match what the chosen case casts.
     */
    public BackgroundTaskLibraryCases(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // obj is the same object as second, read once for the casts below.
        Object obj = this.second;
        switch (i) {
            case 1:
                ((BiConsumer) this.first).accept((String) this.second, (ParameterContainer) this.third);
                return;
            case 3:
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                EmojiLoadCallback loaderCallback = (EmojiLoadCallback) obj;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // Calling getClass() throws NullPointerException when first is null, before any
                // work starts.
                fontLoader.getClass();
                try {
                    EmojiConfig emojiConfig = CallDetailsFormatter.createEmojiConfig(fontLoader.context);
                    if (emojiConfig != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) emojiConfig.metadataLoader;
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        emojiConfig.metadataLoader.load(new ExecutorLoadCallback(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing config is thrown so that it takes the same failure path as any
                    // other error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // On any failure the callback is told and the pool is shut down, so the pool
                    // accepts no further tasks.
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                Intent intent = (Intent) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                IntentHandlingService service = (IntentHandlingService) this.first;
                service.getClass();
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    // The task is completed with null whether handleIntent returns or throws, so
                    // waiters are never left pending; a thrown exception still leaves run.
                    taskCompletionSource.setResult(null);
                }
            case 6:
                Context context = (Context) obj;
                PerformanceSession session = (PerformanceSession) this.third;
                SessionManager.OooO0O0((SessionManager) this.first, context, session);
                return;
            case 7: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                // Cases 7, 8 and 9 differ only in which PerfMetric field is set: gauge, trace or
                // network request. Each passes the ProcessState in third to syncLog.
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setGaugeMetric((GaugeMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            case 8: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setTraceMetric((TraceMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            case 9: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setNetworkRequestMetric((NetworkRequestMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            default:
                Application application = (Application) this.first;
                // Each captured value is null-checked under its own name, so a null argument
                // throws before any Clarity work starts.
                Intrinsics.checkNotNullParameter(application, "$context");
                ClarityConfig config = (ClarityConfig) obj;
                Intrinsics.checkNotNullParameter(config, "$config");
                ClarityLifecycleObserver lifecycleObserver = (ClarityLifecycleObserver) this.third;
                Intrinsics.checkNotNullParameter(lifecycleObserver, "$lifecycleObserver");
                SafeExecutor.runSafely(new ClarityInitTask(application, config, lifecycleObserver, 0), ExceptionLogFunction.REPORT_INITIALIZATION_2, null, 10);
                return;
        }
    }
}
