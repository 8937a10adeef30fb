/*
 * Static one-step helpers with no shared state between them. They cover int arithmetic over a
 * mapped value, appending a label to a caller's builder, recording a metric sample before
 * flushing, and one-element iterators that build a fresh instance on each call.
 */
package com.sytedor.phonecontactscall;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * The helpers of StringUtils2 that belong to library code (Firebase Performance metrics, service
 * loaders, RecyclerView's exception label); they need library internals and stay out of the build.
 */
public abstract class StringUtils2LibraryParts {
    public static int sumOf(int i, int i2, int i3, int i4) {
        // Only the first argument goes through IntMapping.mapValue. The other three are added
        // unchanged, and the sum wraps on int overflow.
        return IntMapping.mapValue(i) + i2 + i3 + i4;
    }

    public static String appendExceptionLabel(RecyclerView viewHolder, StringBuilder builder) {
        builder.append(viewHolder.exceptionLabel());
        // Returns the builder's whole text, including anything it already held before the label.
        return builder.toString();
    }

    public static void bindAndNotify(MetricSampler metricSampler, MetricSink sender, MetricSink notifier) {
        sender.record(metricSampler.sample());
        // The flush runs only after sender has recorded the sample. An exception from sampling or
        // recording skips it.
        MetricSinks.flush(notifier);
    }

    public static Iterator providersIterator() {
        try {
            LoadedProvider provider = new LoadedProvider();
            // Each call builds a new provider, so every iterator yields exactly one element.
            return Arrays.asList(provider).iterator();
        } catch (Throwable th) {
            // Any Throwable from construction, Errors included, is rethrown with the original kept
            // as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static HashMap singletonMap(Class cls, SegmentResult segmentResult) {
        HashMap hashMap = new HashMap();
        // A fresh mutable map with exactly one entry, keyed by the class.
        hashMap.put(cls, segmentResult);
        return hashMap;
    }

    public static Iterator servicesIterator() {
        try {
            LoadedService service = new LoadedService();
            // Follows the same pattern as providersIterator: one new instance per call.
            return Arrays.asList(service).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
