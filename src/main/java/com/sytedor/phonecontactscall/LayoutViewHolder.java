/*
 * Holds direct references to the views of one inflated layout so callers do not look them up
 * again, and getRoot returns the outer LinearLayout for whoever attaches it.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewHolder implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout actionLayout;

    public final View divider;

    public final TextView titleView;

    public LayoutViewHolder(LinearLayout rootLayout, TextView titleView,
                             LinearLayout headerLayout, View divider) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        // The headerLayout parameter is stored as actionLayout, so callers read it under that
        // name.
        this.actionLayout = headerLayout;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
