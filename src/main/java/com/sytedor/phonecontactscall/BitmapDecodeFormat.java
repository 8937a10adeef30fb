/*
 * Two bitmap pixel-format preferences, with ARGB_8888 as the default.
 */
package com.sytedor.phonecontactscall;

public enum BitmapDecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    
    public static final BitmapDecodeFormat DEFAULT = PREFER_ARGB_8888;
}
