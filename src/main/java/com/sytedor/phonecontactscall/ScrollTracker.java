/*
 * Holds initial state for tracking a touch gesture: a VelocityTracker slot, start and end
 * TrackerCache instances built with 17, and a range starting at Integer.MAX_VALUE and 0. The
 * pointer id, touch slop and last index all start at -1, meaning not yet set.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.view.VelocityTracker;

public final class ScrollTracker {
    public int activePointerId;
    public int lastIndex;
    public final Context context;
    public final TrackerCache endCache;
    public final QuickResponseSelectListener listener;
    public final int[] range;
    public final TrackerCache startCache;
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public float velocity;

    public ScrollTracker(Context context, QuickResponseSelectListener listener) {
        TrackerCache startCache = new TrackerCache(17);
        TrackerCache endCache = new TrackerCache(17);
        this.activePointerId = -1;
        this.touchSlop = -1;
        this.lastIndex = -1;
        this.range = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.listener = listener;
        this.startCache = startCache;
        this.endCache = endCache;
    }
}
