/*
 * Inflates the list sheet layout and finds its list and action button, returning them with the
 * root. It is inflated without a parent, so the sheet must set the root as its content itself, as
 * showAddContactDialog does.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for list_sheet: a list of rows above one action button.
 */
public final class ListSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout actionButton;

    public ListSheetBinding(LinearLayout root, RecyclerView recyclerView, LinearLayout actionButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ListSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.list_sheet, null, false);
        // id tracks the lookup in progress, so a missing button reports the button's resource
        // name, not the list's.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
        if (recyclerView != null) {
            id = R.id.actionButton;
            LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (actionButton != null) {
                // The root is cast to LinearLayout, so list_sheet must have one as its top view.
                return new ListSheetBinding((LinearLayout) inflate, recyclerView, actionButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
