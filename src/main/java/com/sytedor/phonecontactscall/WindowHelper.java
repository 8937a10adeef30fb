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

    public static void setWindowBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyWindowFlags(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void configure(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void configureWindow(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void setStatusBarColor(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void setWindowFeature(int color, Window window) {
        setBackgroundColor(color, window);
    }
}
