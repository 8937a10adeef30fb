/*
 * Collects one-line calls into newer Android APIs for precomputed text, Person, display cutouts,
 * ImageDecoder and JobInfo. Each method either creates one builder or sets one option on the
 * object it is given.
 */
package com.sytedor.phonecontactscall;

import android.app.Person;
import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

/**
 * Thin static wrappers around newer platform APIs.
 */
public abstract class PlatformApiHelper {

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    /**
     * ALWAYS lets the window draw into cutout areas on every edge, while the short-edges variant
     * below allows it only on the short edges.
     */
    public static void setAlwaysCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Lets the decoder lower the bitmap's memory use, possibly at some cost in image quality.
     */
    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Hardware allocation keeps pixels in graphics memory and makes the bitmap immutable, while
     * the software variant below keeps pixels in CPU memory where code can read them.
     */
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setRequiredNetwork(
            JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Marks the job as important while the app is in the foreground.
        builder.setImportantWhileForeground(true);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
