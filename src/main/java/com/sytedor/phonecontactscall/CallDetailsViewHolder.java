/*
 * Holds the three views of one conference participant row so an adapter can set the name and
 * number.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of conference_call_item, one participant of the conference dialog.
 */
public final class CallDetailsViewHolder implements ViewBinding {
    public final LinearLayout itemLayout;
    public final TextView nameText;
    public final TextView numberText;

    public CallDetailsViewHolder(LinearLayout itemLayout, TextView nameText, TextView numberText) {
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    /**
     * Returns the item layout as the binding's root, as every ViewBinding must.
     */
    @Override
    public final View getRoot() {
        return this.itemLayout;
    }
}
