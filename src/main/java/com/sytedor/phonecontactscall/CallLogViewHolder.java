package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * All row views are null until CallLogAdapter.onCreateViewHolder fills them, so nothing should
 * read them before then.
 */
public final class CallLogViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout addToContactBtn;
    public LinearLayout bottomContainer;
    public LinearLayout callBtn;
    public ImageView callTypeImage;
    public LinearLayout infoBtn;
    public TextView nameText;
    public TextView phoneNumberText;
    public LinearLayout smsBtn;
    public TextView timeText;
    public LinearLayout vcBtn;

    public CallLogViewHolder(View view) {
        super(view);
    }
}
