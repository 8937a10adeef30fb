package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog layout of one list: kind 3 is the in-call screen's conference_dialog, whose list is
 * contacts_grid.
 */
public final class SimpleViewBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout root;
    public final RecyclerView contacts_grid;

    public SimpleViewBinding(int kind, LinearLayout root, RecyclerView contacts_grid) {
        this.kind = kind;
        this.root = root;
        this.contacts_grid = contacts_grid;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
