package com.sytedor.phonecontactscall;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view with the given id among the children of rootView and their descendants, not on
 * rootView itself, as the view bindings expect. Returns null when there is none.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
