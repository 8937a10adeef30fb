/*
 * Draws a filled circle centred in the view whose radius is animated from 0 to 85 pixels every
 * 1500 ms, restarting without end while the view is attached. Attaching makes the view visible and
 * starts the radius animation, and detaching ends it. A second animator fades the whole view's
 * alpha from 1 to 0 over 500 ms, but nothing here starts it.
 */
package com.sytedor.phonecontactscall.usage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.WaveAnimatorListener;

public final class WaveView extends View {

    public final Paint wavePaint;

    /**
     * ObjectAnimator finds setWaveRadius by the property name "waveRadius", so renaming that
     * setter breaks the animation.
     */
    public final ObjectAnimator radiusAnimator;

    public final ObjectAnimator alphaAnimator;

    private float waveRadius;

    public WaveView(final Context context,
                    final AttributeSet attrs) {
        super(context, attrs, 0);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(ContextCompat.getColor(context, R.color.wave_color));
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(4);

        // Repeatedly grows the "waveRadius" property from 0 to 85
        radiusAnimator = ObjectAnimator.ofFloat(this, "waveRadius", 0 , 85);
        radiusAnimator.setDuration(1500);
        radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // RESTART makes each cycle jump back to radius 0, not reverse.
        radiusAnimator.setRepeatMode(ValueAnimator.RESTART);
        radiusAnimator.addListener(new WaveAnimatorListener(this, 0));

        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        alphaAnimator.setDuration(500);
        alphaAnimator.addListener(new WaveAnimatorListener(this, 1));
    }

    /**
     * Called by radiusAnimator on every frame.
     */
    public final void setWaveRadius(float radius) {
        waveRadius = radius;
        // invalidate schedules onDraw so each new radius is drawn.
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        setVisibility(View.VISIBLE);
        radiusAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // end() stops the infinite repeat and applies the final animated value.
        radiusAnimator.end();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Example: a 200x100 view gives centre (100, 50), so radii past 50 are clipped at the top
        // and bottom.
        final float x = getWidth() / 2f;
        final float y = getHeight() / 2f;

        float alpha = 1;
        // Paint alpha is 255, fully opaque, so any fading comes from the view's own alpha.
        wavePaint.setAlpha((int) (255 * alpha));
        canvas.drawCircle(x, y, waveRadius, wavePaint);
    }
}
