/*
 * Builds one row view for a list: it inflates conference_call_item, looks up its nameText and
 * numberText children, and wraps all three in a CallDetailsViewHolder. When either child is
 * missing from the layout, it throws instead of returning a partial holder.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

/**
 * Row factory of the in-call screen's conference dialog (mode 5): one conference_call_item per
 * participant.
 */
public final class CallingActionHandler implements BindingFactory {
    public final int mode;
    public final CallingActivity activity;

    public CallingActionHandler(CallingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        AppUtils.checkParameterIsNotNull(parent, "parent");
        // Passing false uses the parent only for layout parameters, leaving the caller to attach
        // the row.
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.conference_call_item, parent, false);
        // missingId always holds the id being looked up, so a failure reports the first absent
        // view, nameText before numberText.
        int missingId = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(itemView, missingId);
        if (nameText != null) {
            missingId = R.id.numberText;
            TextView numberText = (TextView) ViewBindings.findChildViewById(itemView, missingId);
            if (numberText != null) {
                // The inflated root is cast to LinearLayout, so the layout's top-level view must
                // be one.
                return new CallDetailsViewHolder((LinearLayout) itemView, nameText, numberText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
