/*
 * Margin layout params that also carry a gravity, whose starting value depends on the constructor
 * used.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    /**
     * Size-based params start at START | CENTER_VERTICAL, copies from GravityLayoutParams keep the
     * source gravity, and plain LayoutParams give 0.
     */
    public GravityLayoutParams(int i, int i2) {
        super(i, i2);
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(GravityLayoutParams gravityLayoutParams) {
        super(gravityLayoutParams);
        this.gravity = 0;
        this.gravity = gravityLayoutParams.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }

    /**
     * Only size and margins come from the attributes; gravity keeps Java's default of 0.
     */
    public GravityLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
