/*
 * Static wrapper that asks a Paint whether its typeface can render the given string.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Paint;

public abstract class PaintGlyphs {
    public static boolean hasGlyph(Paint paint, String str) {
        return paint.hasGlyph(str);
    }
}
