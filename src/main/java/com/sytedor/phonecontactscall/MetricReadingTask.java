/*
 * Runnable that takes one CPU reading from a collector through a sampler and appends it to the
 * collector's readings list.
 */
package com.sytedor.phonecontactscall;

import com.google.firebase.perf.v1.CpuMetricReading;

public final class MetricReadingTask implements Runnable {
    public final MetricCollector collector;
    public final MetricSampler sampler;
    /**
     * Picks a branch in run; both branches read and store the same way.
     */
    public final int kind;

    public MetricReadingTask(MetricCollector collector, MetricSampler sampler, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.sampler = sampler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                MetricCollector metricReading = this.collector;
                CpuMetricReading reading = metricReading.readMetric(this.sampler);
                // A null reading is dropped, so the list only holds real readings.
                if (reading != null) {
                    metricReading.readings.add(reading);
                }
            }
            default -> {
                MetricCollector metricCollector = this.collector;
                CpuMetricReading reading = metricCollector.readMetric(this.sampler);
                if (reading != null) {
                    metricCollector.readings.add(reading);
                }
            }

        }


    }

}
