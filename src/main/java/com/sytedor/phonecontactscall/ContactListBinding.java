/*
 * Holds direct references to every view of one layout, so callers reach them without repeated
 * lookups. Every field is final and set only by the constructor. getRoot returns rootLayout as the
 * ViewBinding root.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactListBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout actionLayout;

    public final TextView countText;

    public final CircleImageView avatarImage;

    public final EditText searchInput;

    public final FrameLayout contentFrame;

    public final EditText nameInput;

    public final RecyclerView contactList;

    public final MaterialToolbar toolbar;

    public final RecyclerView recentList;

    public final TextView emptyText;

    public final TextView footerText;

    /**
     * Parameters follow the order in which the fields are declared. Two EditText parameters and
     * two RecyclerView parameters share a type, so passing them in swapped order still compiles
     * and binds the wrong views.
     */
    public ContactListBinding(
        LinearLayout rootLayout,
        TextView titleText,
        TextView subtitleText,
        LinearLayout actionLayout,
        TextView countText,
        CircleImageView avatarImage,
        EditText searchInput,
        FrameLayout contentFrame,
        EditText nameInput,
        RecyclerView contactList,
        MaterialToolbar toolbar,
        RecyclerView recentList,
        TextView emptyText,
        TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.nameInput = nameInput;
        this.contactList = contactList;
        this.toolbar = toolbar;
        this.recentList = recentList;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        // Whatever LinearLayout was passed first becomes the view that ViewBinding callers attach.
        return rootLayout;
    }
}
