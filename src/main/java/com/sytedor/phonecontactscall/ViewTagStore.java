package com.sytedor.phonecontactscall;

import java.util.WeakHashMap;

/**
 * A weak map from views to values, read by the screens under three names before they set their
 * insets listener. It holds nothing unless a caller puts something in it.
 */
public final class ViewTagStore {
    public static final WeakHashMap views = new WeakHashMap();
    public static final WeakHashMap viewMap = views;
    public static final WeakHashMap viewTags = views;

    private ViewTagStore() {
    }
}
