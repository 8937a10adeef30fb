package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for no_data_layout, the empty-list view included by the list screens. Its root is
 * the container; root and rootView are the same view under the names the screens read.
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView ivIcon;

    public LayoutBinding(LinearLayout rootView, LinearLayout container, ImageView ivIcon) {
        this.rootView = rootView;
        this.root = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutBinding bind(View view) {
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            LinearLayout container = (LinearLayout) view;
            return new LayoutBinding(container, container, ivIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivIcon)));
    }
}
