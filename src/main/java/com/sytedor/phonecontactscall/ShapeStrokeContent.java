/*
 * Draws a stroke for a shape layer whose colour is driven by an animation built from the stroke
 * description; the animation is registered on the host layer and reports updates to this object.
 * An optional colour-filter animation can be installed or removed through addValueCallback. At
 * draw time the current colour and filter are applied to the paint before the base class strokes
 * the path.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class ShapeStrokeContent extends StrokeContentBase {
    public final DrawingLayer host;
    public final ColorAnimation colorAnimation;
    public final String layerName;
    public final boolean hidden;
    public CallbackValueAnimation colorFilter;

    public ShapeStrokeContent(ViewHost viewHost, DrawingLayer host, StrokeShape baseStroke) {
        // Cap, join, miter limit, opacity, width and dash settings all come from the stroke
        // description and are handled by the base class.
        super(viewHost, host, baseStroke.capType.toPaintCap(), baseStroke.joinType.toPaintJoin(), baseStroke.miterLimit, baseStroke.opacity, baseStroke.width, baseStroke.dashPattern, baseStroke.dashOffset);
        this.host = host;
        this.layerName = baseStroke.name;
        this.hidden = baseStroke.hidden;
        ValueAnimation animation = baseStroke.color.createAnimation();
        this.colorAnimation = (ColorAnimation) animation;
        animation.addUpdateListener(this);
        // Registering on the host lets the layer advance the colour animation with its own
        // progress, while the update listener above lets this content react to changes.
        host.addAnimation(animation);
    }

    @Override 
    public final void addValueCallback(NumberListCallback evaluator, Object type) {
        super.addValueCallback(evaluator, type);
        PointF pointF = ResourceDefaults.originPoint;
        Integer strokeColorKey = 2;
        ColorAnimation animation = this.colorAnimation;
        // This is a reference comparison on Integer objects; it matches when the caller passes a
        // boxed 2 obtained through autoboxing, since Integer.valueOf caches small values and
        // returns the same instance.
        if (type == strokeColorKey) {
            animation.setValueCallback(evaluator);
        } else if (type == ResourceDefaults.colorFilter) {
            CallbackValueAnimation filterAnimation = this.colorFilter;
            DrawingLayer layer = this.host;
            // Any previous filter animation is detached from the layer first, so only one filter
            // animation is ever driven at a time.
            if (filterAnimation != null) {
                layer.removeAnimation(filterAnimation);
            }
            // A null evaluator removes the filter animation and leaves no replacement.
            if (evaluator == null) {
                this.colorFilter = null;
                return;
            }
            CallbackValueAnimation newFilterAnimation = new CallbackValueAnimation(evaluator, null);
            this.colorFilter = newFilterAnimation;
            newFilterAnimation.addUpdateListener(this);
            layer.addAnimation(newFilterAnimation);
        }
    }

    @Override 
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes are skipped entirely, including the base class drawing.
        if (this.hidden) {
            return;
        }
        ColorAnimation animation = this.colorAnimation;
        // The colour is evaluated from the current keyframe and interpolated progress on each
        // draw, not cached from the last update.
        int colorValue = animation.getColorValue(animation.getCurrentKeyframe(), animation.getInterpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(colorValue);
        CallbackValueAnimation filterAnimation = this.colorFilter;
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override 
    public final String getName() {
        return this.layerName;
    }
}
