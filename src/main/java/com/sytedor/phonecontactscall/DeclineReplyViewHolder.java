/*
 * Gives named access to one quick-response row's text and remove icon, with the row layout itself
 * returned as the root.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of decline_reply_item, one quick-response row of DeclineActivity.
 */
public final class DeclineReplyViewHolder implements ViewBinding {
    public final LinearLayout itemLayout;
    public final TextView messageText;
    public final ImageView removeBtn;

    /**
     * The views arrive already found and are stored as given, with no null check.
     */
    public DeclineReplyViewHolder(LinearLayout itemLayout, TextView messageText, ImageView removeBtn) {
        this.itemLayout = itemLayout;
        this.messageText = messageText;
        this.removeBtn = removeBtn;
    }

    @Override
    public final View getRoot() {
        return this.itemLayout;
    }
}
