/*
 * Builds one row binding for DeclineActivity's reply list. It inflates decline_reply_item, looks
 * up the message text and the remove button, and wraps them with the root LinearLayout in a
 * DeclineReplyViewHolder.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;

/**
 * Row factory of DeclineActivity's quick-response list (mode 9): one decline_reply_item per row.
 */
public final class QuickResponseSelectListener implements BindingFactory {
    public final int mode;
    public final DeclineActivity activity;

    public QuickResponseSelectListener(DeclineActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        AppUtils.checkParameterIsNotNull(parent, "parent");
        // The row is not attached here because the RecyclerView attaches it itself; parent is
        // still passed so the row's layout params are resolved against it.
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.decline_reply_item, parent, false);
        // missingId is set before each lookup, so the exception below names the first view that
        // was not found.
        int missingId = R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(itemView, missingId);
        if (messageText != null) {
            missingId = R.id.removeBtn;
            ImageView removeBtn = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (removeBtn != null) {
                return new DeclineReplyViewHolder((LinearLayout) itemView, messageText, removeBtn);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
