package com.sytedor.phonecontactscall;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Gives a dialog window a plain background of the given color; the callers pass 0, transparent,
 * so only the dialog's own layout shows.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
