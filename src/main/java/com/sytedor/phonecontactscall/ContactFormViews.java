/*
 * Holds the views of one of two inflated layouts behind a single ViewBinding, and records in type
 * which constructor built it. The first constructor takes a mix of layouts, fields and nested
 * bindings and stores them in the generic View and Object fields. The second takes a LinearLayout
 * root and twelve TextViews and maps them onto the same fields in a different order. Callers must
 * cast each field to the type its constructor stored, which depends on type.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContactFormViews implements ViewBinding {

    /**
     * 0 for the mixed-view constructor, 1 for the all-TextView one; it decides which concrete type
     * each field holds.
     */
    public final int type;
    public final LinearLayout root;

    public final View headerView;
    public final View avatarView;
    public final View nameView;
    public final View phoneView;
    /**
     * Holds a DialPadViews when type is 0 and a TextView when type is 1.
     */
    public final Object dataSource;
    public final View addButton;
    public final View emptyView;
    /**
     * Holds a LayoutBinding when type is 0 and a TextView when type is 1.
     */
    public final Object adapterHolder;
    public final TextView titleText;
    public final TextView searchText;
    public final View progressView;
    public final View listView;

    /**
     * Fields do not follow the parameter names: e.g. the RelativeLayout goes to headerView and the
     * RecyclerView to listView, so reach each view through the field it is assigned to here.
     */
    public ContactFormViews(LinearLayout root, RelativeLayout avatarView, ImageView typeIcon, ImageView disabledIcon, LinearLayout labelContainer, DialPadViews dialPadViews, FrameLayout containerLabel, LayoutBinding layoutDialButton, EditText nameField, ProgressBar mailsContainer, RecyclerView removeProfile, ImageView emptyText, EditText searchInput) {
        this.type = 0;
        this.root = root;
        this.headerView = avatarView;
        this.avatarView = typeIcon;
        this.nameView = disabledIcon;
        this.phoneView = labelContainer;
        this.dataSource = dialPadViews;
        this.emptyView = containerLabel;
        this.adapterHolder = layoutDialButton;
        this.titleText = nameField;
        this.progressView = mailsContainer;
        this.listView = removeProfile;
        this.addButton = emptyText;
        this.searchText = searchInput;
    }

    /**
     * Assigns in a different order from the first constructor: the first TextView goes to
     * phoneView, not headerView.
     */
    public ContactFormViews(LinearLayout root, TextView avatarView, TextView typeIcon, TextView disabledIcon, TextView labelContainer, TextView dialPadViews, TextView containerLabel, TextView layoutDialButton, TextView nameField, TextView mailsContainer, TextView removeProfile, TextView emptyText, TextView searchInput) {
        this.type = 1;
        this.root = root;
        this.phoneView = avatarView;
        this.headerView = typeIcon;
        this.avatarView = disabledIcon;
        this.nameView = labelContainer;
        this.addButton = dialPadViews;
        this.dataSource = containerLabel;
        this.emptyView = layoutDialButton;
        this.adapterHolder = nameField;
        this.titleText = mailsContainer;
        this.searchText = removeProfile;
        this.progressView = emptyText;
        this.listView = searchInput;
    }

    @Override
    public final View getRoot() {
        // Both types return the same root LinearLayout.
        switch (this.type) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
