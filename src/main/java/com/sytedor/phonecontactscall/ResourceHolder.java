package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding shared by several layouts, chosen by kind: 0 call history, 1 quick responses, 2 set
 * default, 4 delete dialog, 8 call log. The five slots hold different views per kind, so each cast
 * is valid only for the kind that filled that slot.
 */
public final class ResourceHolder implements ViewBinding {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public Object quinary;

    /**
     * The caller chooses kind, so the slot contents must match what that kind's methods cast them
     * to.
     */
    public ResourceHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
    }

    /**
     * Slots are not filled in parameter order: the first TextView goes to tertiary and the second
     * LinearLayout to secondary.
     */
    public ResourceHolder(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2) {
        this.kind = 2;
        this.primary = linearLayout;
        this.tertiary = textView;
        this.secondary = linearLayout2;
        this.quaternary = linearLayout3;
        this.quinary = textView2;
    }

    /**
     * Slots are not filled in parameter order: the toolbar goes to tertiary, the binding to
     * secondary and the list to quaternary.
     */
    public ResourceHolder(RelativeLayout relativeLayout, MaterialToolbar materialToolbar, LayoutBinding layoutBinding, LinearProgressIndicator progressIndicator, RecyclerView recyclerView) {
        this.kind = 8;
        this.primary = relativeLayout;
        this.tertiary = materialToolbar;
        this.secondary = layoutBinding;
        this.quinary = progressIndicator;
        this.quaternary = recyclerView;
    }

    public ResourceHolder(LinearLayout linearLayout, RelativeLayout relativeLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar, RecyclerView recyclerView) {
        this.kind = 1;
        this.primary = linearLayout;
        this.secondary = relativeLayout;
        this.quinary = frameLayout;
        this.tertiary = materialToolbar;
        this.quaternary = recyclerView;
    }

    /**
     * Builds a kind 4 holder. Slots are, in order: root, cancel text, ok text, sub text, title
     * text.
     */
    public static ResourceHolder inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.delete_dialog, null, false);
        // i tracks the id looked up last, so the exception names the first view that is missing.
        int i = R.id.cancelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancelText);
        if (textView != null) {
            i = R.id.okText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.okText);
            if (textView2 != null) {
                i = R.id.subText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.subText);
                if (textView3 != null) {
                    i = R.id.titleText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (textView4 != null) {
                        return new ResourceHolder((LinearLayout) view, textView, textView2, textView3, textView4, 4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Kinds 0, 1, 2 and 4 use a LinearLayout root. Any other kind must hold a RelativeLayout
        // in primary, or the cast fails.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.primary;
            case 1:
                return (LinearLayout) this.primary;
            case 2:
                return (LinearLayout) this.primary;
            case 4:
                return (LinearLayout) this.primary;
            default:
                return (RelativeLayout) this.primary;
        }
    }
}
