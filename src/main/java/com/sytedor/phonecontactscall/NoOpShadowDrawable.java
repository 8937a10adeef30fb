/*
 * A BaseLayer that draws no shadow and reports empty clip bounds.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class NoOpShadowDrawable extends BaseLayer {
    @Override
    public final void drawShadow(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // No implementation
    }

    @Override
    public final void getBoundsForClip(RectF bounds, Matrix parentMatrix, boolean shrinkForBlur) {
        super.getBoundsForClip(bounds, parentMatrix, shrinkForBlur);
        // Overwrites whatever the superclass call computed, so the bounds always come back as the
        // zero rectangle at the origin.
        bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public NoOpShadowDrawable(ViewHost host, LayerInfo layerInfo) {
        super(host, layerInfo);
    }
}
