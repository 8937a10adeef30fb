/*
 * Declares one method returning a PointF scroll vector for a target position.
 */
package com.sytedor.phonecontactscall;

import android.graphics.PointF;

public interface ScrollVectorProvider{
    PointF computeScrollVectorForPosition(int targetPosition);
}
