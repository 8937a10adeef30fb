/*
 * Gathers the views of two unrelated layouts into one holder type, and the constructor used
 * decides which layout's fields are filled. The five-view form fills the list-screen fields and
 * the four-view form fills the dialog fields; the rest are set to null either way. Only the dialog
 * has an inflate method here, which looks up its three children by id and fails fast when one is
 * absent. Code that reads a field of the other layout must check it for null.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.l4digital.fastscroll.FastScrollRecyclerView;

/**
 * View binding of two layouts: fragment_contact (the contacts tab: toolbar, no-data include,
 * loading bar and list) and permission_dialog (the permission prompt: message, action and cancel
 * buttons). The fields of the other layout stay null.
 */
public final class ContactBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final LayoutBinding layout;
    public final LinearProgressIndicator piLoading;
    public final FastScrollRecyclerView recyclerView;
    public final TextView titleText;
    public final TextView actionButton;
    public final TextView cancelButton;

    public ContactBinding(LinearLayout root, MaterialToolbar toolbar, LayoutBinding layout, LinearProgressIndicator piLoading, FastScrollRecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.layout = layout;
        this.piLoading = piLoading;
        this.recyclerView = recyclerView;
        this.titleText = null;
        this.actionButton = null;
        this.cancelButton = null;
    }

    /**
     * Parameter order is action, cancel, title, which is not the field order; all three are
     * TextViews, so a swap compiles yet binds the wrong buttons.
     */
    public ContactBinding(LinearLayout root, TextView actionButton, TextView cancelButton, TextView titleText) {
        this.root = root;
        this.toolbar = null;
        this.layout = null;
        this.piLoading = null;
        this.recyclerView = null;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ContactBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so no container applies the dialog root's layout attributes
        // here; the caller decides where the view goes.
        View view = layoutInflater.inflate(R.layout.permission_dialog, null, false);
        // id tracks the view looked up last, so the exception names the first one missing.
        int id = R.id.actionButton;
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.cancelButton;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root is cast to LinearLayout, so a different root element in
                    // permission_dialog fails here with a ClassCastException.
                    return new ContactBinding((LinearLayout) view, actionButton, cancelButton, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
