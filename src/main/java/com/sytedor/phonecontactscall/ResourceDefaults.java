/*
 * Holds shared constant objects, most of them boxed Float values, along with blank graphics
 * objects, a placeholder bitmap and a text value. All are created once, when the interface is
 * first initialized.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

// Shared key objects; the alias entries deliberately reuse earlier instances.
public interface ResourceDefaults {
    /**
     * Each PointF starts at (0, 0) and is mutable, so a write through any of these fields is seen
     * by every reader.
     */
    public static final PointF FIRST_POINT = new PointF();
    public static final PointF SECOND_POINT = new PointF();
    public static final Float FLOAT_15 = Float.valueOf(15.0f);
    public static final Float FLOAT_16 = Float.valueOf(16.0f);
    public static final Float FLOAT_17 = Float.valueOf(17.0f);
    public static final PointF THIRD_POINT = new PointF();
    public static final PointF FOURTH_POINT = new PointF();
    public static final Float FLOAT_0 = Float.valueOf(0.0f);
    public static final PointF FIFTH_POINT = new PointF();
    public static final DefaultValueHolder DEFAULT_HOLDER = new DefaultValueHolder();
    public static final Float FLOAT_1 = Float.valueOf(1.0f);
    /**
     * Interface fields initialize in textual order, so this alias sees FLOAT_0 already set.
     * Pointing an alias at a later field would read null.
     */
    public static final Float FLOAT_0_ALIAS = ResourceDefaults.FLOAT_0;
    /**
     * Chains through FLOAT_0_ALIAS, so all three names hold one Float object and compare equal
     * with ==.
     */
    public static final Float FLOAT_0_SECOND_ALIAS = ResourceDefaults.FLOAT_0_ALIAS;
    public static final Float FLOAT_2 = Float.valueOf(2.0f);
    public static final Float FLOAT_3 = Float.valueOf(3.0f);
    public static final Float FLOAT_4 = Float.valueOf(4.0f);
    public static final Float FLOAT_5 = Float.valueOf(5.0f);
    public static final Float FLOAT_6 = Float.valueOf(6.0f);
    public static final Float FLOAT_7 = Float.valueOf(7.0f);
    public static final Float FLOAT_8 = Float.valueOf(8.0f);
    public static final Float FLOAT_9 = Float.valueOf(9.0f);
    public static final Float FLOAT_10 = Float.valueOf(10.0f);
    public static final Float FLOAT_11 = Float.valueOf(11.0f);
    public static final Float FLOAT_12 = Float.valueOf(12.0f);
    public static final Float FLOAT_12_1 = Float.valueOf(12.1f);
    public static final Float FLOAT_13 = Float.valueOf(13.0f);
    public static final Float FLOAT_14 = Float.valueOf(14.0f);
    public static final Float FLOAT_15_ALIAS = ResourceDefaults.FLOAT_15;
    public static final Float FLOAT_16_ALIAS = ResourceDefaults.FLOAT_16;
    public static final Float FLOAT_17_ALIAS = ResourceDefaults.FLOAT_17;
    public static final Float FLOAT_18 = Float.valueOf(18.0f);
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
    public static final Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * A 1 by 1 bitmap that stores only an alpha channel.
     */
    public static final Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Because the value comes from a method call, it is not a compile-time constant. Callers read
     * it from this interface at run time instead of having it copied in.
     */
    public static final String DYNAMIC_TEXT = dynamicTextValue();

    static String dynamicTextValue() {
        return "dynamic_text";
    }

    public static final Path EMPTY_PATH = new Path();
}
