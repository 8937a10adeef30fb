package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views stay null until CallHistoryAdapter.onCreateViewHolder assigns them.
 */
public final class CallHistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView callTypeImage;
    public ImageView radioImage;
    public TextView timeText;
    public TextView typeText;

    public CallHistoryViewHolder(View view) {
        super(view);
    }
}
