/*
 * Handles a long press on a call-history row. When selection mode is off, it turns it on, shows
 * the select-all icon, adds the pressed entry's ID to the selection, and refreshes the list and
 * icon. While selection mode is already on, it does nothing.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;

public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final CallHistoryActivity activity;
    public final ResourceHolder holder;
    public final CallHistory history;

    public HistoryLongClickListener(CallHistoryActivity activity, ResourceHolder holder, CallHistory history) {
        this.activity = activity;
        this.holder = holder;
        this.history = history;
    }

    @Override
    public final boolean onLongClick(View view) {
        CallHistoryActivity callHistoryActivity = this.activity;
        if (!callHistoryActivity.isSelectionMode) {
            callHistoryActivity.isSelectionMode = true;
            ResourceHolder resourceHolder = this.holder;
            ImageView imageView = (ImageView) resourceHolder.quinary;
            AppUtils.checkNotNullWithMessage(imageView, "selectAllIcon");
            ActivityUtils.showView(imageView);
            callHistoryActivity.allItems.add(Long.valueOf(this.history.getHistoryID()));
            RecyclerView.Adapter<?> adapter = callHistoryActivity.historyAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            callHistoryActivity.updateSelectAllIcon(resourceHolder);
        }
        // Returning true consumes the long press in both cases, so Android does not also deliver a
        // click for it.
        return true;
    }
}
