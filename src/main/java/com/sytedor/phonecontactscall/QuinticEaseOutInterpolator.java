/*
 * An animation interpolator that eases out along the curve 1 + (t − 1)^5.
 */
package com.sytedor.phonecontactscall;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int mode;

    public QuinticEaseOutInterpolator(int i) {
        this.mode = i;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // Both branches compute the same curve, so mode does not change the output. For example, t
        // = 0 gives 0, t = 1 gives 1, and t = 0.5 gives 1 − 0.03125 = 0.96875.
        switch (this.mode) {
            case 0: {
                float f1 = f - 1.0f;
                return f1 * f1 * f1 * f1 * f1 + 1.0f;
            }
            default: {
                float f1 = f - 1.0f;
                return f1 * f1 * f1 * f1 * f1 + 1.0f;
            }
        }
    }
}
