/*
 * Builds a view binding for a list row, with the layout chosen by the mode fixed at construction.
 * Mode 0 inflates an audio-type row and wraps its root and radio button in a RadioItemHolder. Any
 * other mode inflates a save-contact dialog item binding. Both paths use the activity's layout
 * inflater and check that the parent is non-null, but do not attach the row to it.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AudioTypeViewHolderFactory implements BindingFactory {
    public final int mode;
    public final Activity activity;

    public AudioTypeViewHolderFactory(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        if (this.mode == 0) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            View itemView = this.activity.getLayoutInflater().inflate(R.layout.audio_type_item, null, false);
            // findChildViewById returns null when the inflated layout lacks this ID, and that case
            // falls through to the exception below.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(itemView, R.id.audioTypeRadio);
            if (radioButton != null) {
                return new RadioItemHolder((LinearLayout) itemView, radioButton);
            }
            Resources resources = itemView.getResources();
            String resourceId = resources.getResourceName(R.id.audioTypeRadio);
            StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ");
            sb.append(resourceId);
            throw new NullPointerException(sb.toString());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return SaveContactDialogItemBinding.inflate(this.activity.getLayoutInflater());
    }
}
