/*
 * Smooth-scrolls a RecyclerView toward a target and, once the target view is found, aims the final
 * motion at the snap helper's position. Scroll speed is fixed per inch of screen. onTargetFound
 * asks the helper for the remaining x and y distance and turns the larger of the two into a
 * deceleration time. It then hands the distance, the time and the decelerate interpolator to the
 * action.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller that lands on the snap position of its helper.
 * Variant 0 works with a {@link PagingSnapHelper} and caps the scroll time at 100 ms.
 */
public final class SnapSmoothScroller extends LinearScroller {
    public final int variant;
    public final BaseSnapHelper target;

    public SnapSmoothScroller(BaseSnapHelper snapHelper, Context context, int variant) {
        super(context);

        this.variant = variant;
        this.target = snapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (variant) {
            case 0:
                // Gives milliseconds per pixel so that one inch takes 100 ms; at 480 dpi this is
                // 100/480, about 0.21 ms per pixel, and both variants return the same value.
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return 100.0f / ((float) displayMetrics.densityDpi);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (variant) {
            case 0:
                // If the base time is 250 ms, variant 0 returns 100; a base of 60 stays 60.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public final void onTargetFound(View targetView, ScrollState state, androidx.recyclerview.widget.OooOO0O action) {

        switch (variant) {
            case 0:
                // Variant 0 needs a PagingSnapHelper that is already attached to a RecyclerView,
                // since it casts target and reads the layout manager directly.
                PagingSnapHelper pagingHelper = (PagingSnapHelper) this.target;
                int[] distance = pagingHelper.calculateDistanceToFinalSnap(pagingHelper.mRecyclerView.getLayoutManager(), targetView);
                int dx = distance[0];
                int dy = distance[1];

                // Times the larger axis distance, so dx -300 and dy 40 give 300 px; a time that is
                // not positive leaves the action unchanged.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.OooO0O0(dx, dy, time, this.mDecelerateInterpolator);
                }
                break;
            default:
                BaseSnapHelper snapHelper = this.target;
                RecyclerView recyclerView = snapHelper.mRecyclerView;
                // Other variants do nothing when the helper has no RecyclerView.
                if (recyclerView != null) {
                    int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                    int snapDx = snapDistance[0];
                    int snapDy = snapDistance[1];

                    int snapTime = calculateTimeForDeceleration(Math.max(Math.abs(snapDx), Math.abs(snapDy)));
                    if (snapTime > 0) {
                        action.OooO0O0(snapDx, snapDy, snapTime, this.mDecelerateInterpolator);
                    }
                }
                break;
        }
    }
}
