/*
 * Builds an android.graphics.Path for moving a point along a keyframe. The constructor passes the
 * source keyframe's start and end points, interpolators and frame range to AnimationKeyframe. It
 * keeps the keyframe for its control points and calls updatePath at once, so path is set as soon
 * as construction ends if the two points exist and differ.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvePath extends AnimationKeyframe {
    /**
     * Stays null if the points are missing or equal at construction; a later update that meets
     * those cases keeps the old path.
     */
    public Path path;
    public final AnimationKeyframe source;

    public CurvePath(AnimationCallbacks animationCallbacks, AnimationKeyframe keyframe) {
        super(animationCallbacks, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        updatePath();
    }

    /** Builds the path between the start and end points, curved when control points are set. */
    public final void updatePath() {
        Object end = this.endValue;
        Object start = this.startValue;
        boolean samePoint = end != null && start != null && ((PointF) start).equals(((PointF) end).x, ((PointF) end).y);
        if (start != null) {
            Object endPoint = this.endValue;
            if (endPoint != null && !samePoint) {
                PointF pointF = (PointF) start;
                PointF pointF2 = (PointF) endPoint;
                AnimationKeyframe keyframe = this.source;
                PointF controlPoint1 = keyframe.controlPoint1;
                PointF controlPoint2 = keyframe.controlPoint2;
                // Reading the field makes sure PathUtils is initialized.
                PathMetrics defaults = PathUtils.DEFAULT;
                Path newPath = new Path();
                newPath.moveTo(pointF.x, pointF.y);
                // Control points are offsets, the first from the start and the second from the
                // end; start (0,0), end (10,0), controls (2,3) and (-2,3) give cubicTo(2,3, 8,3,
                // 10,0), while two zero-length controls fall back to a straight line.
                if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0f || controlPoint2.length() != 0.0f)) {
                    float startX = pointF.x;
                    float cp1X = controlPoint1.x + startX;
                    float cp1Y = pointF.y + controlPoint1.y;
                    float endX = pointF2.x;
                    float cp2X = endX + controlPoint2.x;
                    float endY = pointF2.y;
                    newPath.cubicTo(cp1X, cp1Y, cp2X, endY + controlPoint2.y, endX, endY);
                } else {
                    newPath.lineTo(pointF2.x, pointF2.y);
                }
                this.path = newPath;
            }
        }
    }
}
