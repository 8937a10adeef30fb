/*
 * Holds the views of one contact-detail layout: a RelativeLayout root, four LinearLayouts and two
 * TextViews, with the root returned as the ViewBinding root.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ContactDetailViewHolder implements ViewBinding {
    public final LinearLayout fourthLayout;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final LinearLayout thirdLayout;
    public final RelativeLayout rootLayout;

    /**
     * Arguments are assigned by position: root, first layout, first text, second layout, second
     * text, third layout, fourth layout. Swapping two arguments of the same type still compiles
     * but binds the wrong view.
     */
    public ContactDetailViewHolder(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        this.rootLayout = relativeLayout;
        this.firstLayout = linearLayout;
        this.firstText = textView;
        this.secondLayout = linearLayout2;
        this.secondText = textView2;
        this.thirdLayout = linearLayout3;
        this.fourthLayout = linearLayout4;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
