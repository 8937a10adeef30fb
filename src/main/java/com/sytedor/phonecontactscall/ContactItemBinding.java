/*
 * Bundles twenty-two views, handed in already found, into named fields. It does no lookup or
 * inflation itself, so whoever constructs it must make sure each view exists.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one inflated layout. Each field takes the constructor parameter in the same
 * position, and the first LinearLayout is the root. All fields are final, so a new inflation needs
 * a new holder. The three trailing fields are typed as plain View, so callers must cast them for
 * anything more specific.
 */
public final class ContactItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView nameText;
    public final RelativeLayout avatarContainer;
    public final LinearLayout infoLayout;
    public final TextView numberText;
    public final LinearLayout actionLayout;
    public final CircleImageView avatarImage;
    public final TextView secondaryText;
    public final FrameLayout frameContainer;
    /**
     * A plain RecyclerView: it shows no rows until the user of this binding sets an adapter and a
     * layout manager on it.
     */
    public final RecyclerView historyRecyclerView;
    public final TextView labelText;
    public final LinearLayout detailLayout;
    /**
     * MaterialToolbar extends the androidx Toolbar, so this field can be passed wherever that
     * Toolbar is expected.
     */
    public final MaterialToolbar toolbar;
    public final TextView headerText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView durationText;
    public final LinearLayout callLayout;
    public final LinearLayout messageLayout;
    /**
     * A wrong cast on these three fields fails only at run time, with a ClassCastException.
     */
    public final View view1;
    public final View view2;
    public final View view3;

    /**
     * The six LinearLayouts fill rootView, infoLayout, actionLayout, detailLayout, callLayout and
     * messageLayout, in that order. The eight TextViews fill nameText, numberText, secondaryText,
     * labelText, headerText, statusText, timeText and durationText. Same-typed arguments can be
     * swapped without a compile error, so a wrong order shows only when the wrong view gets
     * updated at run time.
     */
    public ContactItemBinding(LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3, CircleImageView circleImageView, TextView textView3, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView4, LinearLayout linearLayout4, MaterialToolbar materialToolbar, TextView textView5, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout5, LinearLayout linearLayout6, View view, View view2, View view3) {
        this.rootView = linearLayout;
        this.nameText = textView;
        this.avatarContainer = relativeLayout;
        this.infoLayout = linearLayout2;
        this.numberText = textView2;
        this.actionLayout = linearLayout3;
        this.avatarImage = circleImageView;
        this.secondaryText = textView3;
        this.frameContainer = frameLayout;
        this.historyRecyclerView = recyclerView;
        this.labelText = textView4;
        this.detailLayout = linearLayout4;
        this.toolbar = materialToolbar;
        this.headerText = textView5;
        this.statusText = textView6;
        this.timeText = textView7;
        this.durationText = textView8;
        this.callLayout = linearLayout5;
        this.messageLayout = linearLayout6;
        this.view1 = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
