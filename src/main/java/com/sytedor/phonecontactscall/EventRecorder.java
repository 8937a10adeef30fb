/*
 * Gathers diagnostics and forwards error and activity-destroyed callbacks to ViewFinder. It keeps
 * per-name numeric statistics, per-tag counters and a queue of pending error tasks. Both maps are
 * guarded by locking the map object itself. queueError only logs the error and enqueues a task; it
 * does not run the task on the calling thread. The constructor starts a background thread that is
 * given this recorder.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.Context;

import com.microsoft.clarity.models.PageMetadata;
import com.microsoft.clarity.models.telemetry.ErrorType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class EventRecorder implements ActivityLifecycleListener {
    public final Context context;
    public final String projectId;
    /**
     * Maps a metric name to its MetricAggregate; recordMetric creates entries on first use.
     */
    public final LinkedHashMap metricStats;
    /**
     * Maps a tag to its Integer count; incrementTagCount seeds an entry from a query result on
     * first use.
     */
    public final LinkedHashMap tagCounts;
    /**
     * Unbounded queue of QueuedTask objects, each pairing an error task with a callback.
     */
    public final LinkedBlockingQueue pendingEvents;

    public EventRecorder(Context context, String projectId) {
        AppUtils.checkParameterIsNotNull(context, "context");
        AppUtils.checkParameterIsNotNull(projectId, "projectId");
        this.context = context;
        this.projectId = projectId;
        this.metricStats = new LinkedHashMap();
        this.tagCounts = new LinkedHashMap();
        this.pendingEvents = new LinkedBlockingQueue();
        // The thread starts only after every field is assigned, so it sees them initialized.
        new Thread(new CallLogRunnable(this, 28)).start();
    }

    @Override
    public final void recordError(Exception exception, ErrorType errorType) {
        ViewFinder.reportError(exception, errorType);
    }

    public final void queueError(Exception exception, ErrorType errorType, PageMetadata pageMetadata) {
        AppUtils.checkParameterIsNotNull(exception, "exception");
        AppUtils.checkParameterIsNotNull(errorType, "errorType");
        Logger.debug(exception.getMessage());
        Logger.debug(CloseableUtils.getStackTraceString(exception));
        // The payload task and its callback are wrapped together so they travel through the queue
        // as one item.
        this.pendingEvents.add(new QueuedTask(new ErrorPayloadTask(this, errorType, exception, pageMetadata, 2), new RecorderCallback(this, 1)));
    }

    /**
     * Increments the count for the given tag and returns it. On the first call for a tag
     * the count is seeded from the size of the list looked up for that tag.
     */
    public final int incrementTagCount(String tag) {
        AppUtils.checkParameterIsNotNull(tag, "tag");
        Map map = this.tagCounts;
        // Lookup and seeding both run under the map's lock, so two first calls for one tag run the
        // query only once.
        synchronized (map) {
            if (this.tagCounts.containsKey(tag)) {
                Object object = this.tagCounts.get(tag);
                AppUtils.checkNotNull(object);
                this.tagCounts.put(tag, (Integer) object + 1);
                object = this.tagCounts.get(tag);
                AppUtils.checkNotNull(object);
                return (Integer) object;
            } else {
                // First use of a tag: a query is built from a one-element tag list and run on the
                // scheduler's serial executor.
                SplashAdData query = FragmentView.fromTags(ActivityUtils.listOf(tag)).build();
                WorkScheduler scheduler = WorkScheduler.getInstance(this.context);
                Map map2 = this.tagCounts;
                ResultRunnable runnable = new QueryRunnable(scheduler, query, 1);
                ((SerialExecutor) ((TaskExecutor) scheduler.taskExecutor).serialExecutor).execute(runnable);
                // get() blocks while the tagCounts lock is held, so every other caller waits for
                // the query. The first call returns the seed without adding 1: if the query finds
                // 3 items, it stores and returns 3, and the next call returns 4.
                map2.put(tag, ((List) ((ResultFuture) runnable.future).get()).size());
                Object stored = this.tagCounts.get(tag);
                AppUtils.checkNotNull(stored);
                return ((Number) stored).intValue();
            }
        }
    }

    public final void recordMetric(String key, double value) {
        AppUtils.checkParameterIsNotNull(key, "name");
        LinkedHashMap linkedHashMap = this.metricStats;
        synchronized (linkedHashMap) {
            LinkedHashMap linkedHashMap2 = this.metricStats;
            MetricAggregate stats = (MetricAggregate) linkedHashMap2.get(key);
            if (stats == null) {
                stats = new MetricAggregate(key);
                linkedHashMap2.put(key, stats);
            }
            // The first sample sets both bounds, so min and max are never compared with an unset
            // value.
            if (stats.count == 0) {
                stats.min = value;
                stats.max = value;
            } else {
                stats.min = Math.min(value, stats.min);
                stats.max = Math.max(value, stats.max);
            }
            // count is raised before the mean update because that update divides by the new count.
            stats.count = 1 + stats.count;
            stats.sum = stats.sum + value;
            // Running mean and sum of squared deviations (Welford's method).
            double previousMean = stats.mean;
            double delta = value - previousMean;
            stats.mean = previousMean + delta / (double) stats.count;
            // Example with samples 2 then 4: for 2, mean becomes 2 and squaredDeviations gains
            // 2×0=0. For 4, delta is 2, mean becomes 2+2/2=3 and squaredDeviations gains
            // 2×(4−3)=2.
            stats.squaredDeviations += delta * (value - stats.mean);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ViewFinder.handleActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Pause and resume only check their argument and have no other effect.
        AppUtils.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AppUtils.checkParameterIsNotNull(activity, "activity");
    }
}
