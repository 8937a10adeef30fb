package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter for call log rows. It takes no constructor arguments, so callLogList and binder must be
 * assigned before the RecyclerView counts or binds rows. Otherwise those calls throw
 * NullPointerException.
 */
public final class CallLogAdapter extends RecyclerView.Adapter {
    public ArrayList callLogList;
    public RowBinder binder;

    @Override
    public final int getItemCount() {
        // The list is read on every call, so replacing callLogList only reaches the screen after a
        // notify call.
        return this.callLogList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CallLogViewHolder callLogViewHolder = (CallLogViewHolder) viewHolder;
        AppUtils.checkParameterIsNotNull(callLogViewHolder, "holder");
        // The binder receives the bind position, the holder's adapter position and the list, and
        // picks the item itself.
        this.binder.bind(callLogViewHolder, Integer.valueOf(i), Integer.valueOf(callLogViewHolder.getAdapterPosition()), this.callLogList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppUtils.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_log_item, viewGroup, false);
        AppUtils.checkNotNullWithMessage(inflate, "inflate(...)");
        CallLogViewHolder callLogViewHolder = new CallLogViewHolder(inflate);
        // Every lookup is checked immediately, so a call_log_item layout without one of these ids
        // fails when the row is created.
        View findViewById = inflate.findViewById(R.id.callTypeImage);
        AppUtils.checkNotNullWithMessage(findViewById, "findViewById(...)");
        callLogViewHolder.callTypeImage = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.nameText);
        AppUtils.checkNotNullWithMessage(findViewById2, "findViewById(...)");
        callLogViewHolder.nameText = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.phnNumberText);
        AppUtils.checkNotNullWithMessage(findViewById3, "findViewById(...)");
        callLogViewHolder.phoneNumberText = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.timeText);
        AppUtils.checkNotNullWithMessage(findViewById4, "findViewById(...)");
        callLogViewHolder.timeText = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.bottomContainer);
        AppUtils.checkNotNullWithMessage(findViewById5, "findViewById(...)");
        callLogViewHolder.bottomContainer = (LinearLayout) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.callBtn);
        AppUtils.checkNotNullWithMessage(findViewById6, "findViewById(...)");
        callLogViewHolder.callBtn = (LinearLayout) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.smsBtn);
        AppUtils.checkNotNullWithMessage(findViewById7, "findViewById(...)");
        callLogViewHolder.smsBtn = (LinearLayout) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.vcBtn);
        AppUtils.checkNotNullWithMessage(findViewById8, "findViewById(...)");
        callLogViewHolder.vcBtn = (LinearLayout) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.infoBtn);
        AppUtils.checkNotNullWithMessage(findViewById9, "findViewById(...)");
        callLogViewHolder.infoBtn = (LinearLayout) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.addToContactBtn);
        AppUtils.checkNotNullWithMessage(findViewById10, "findViewById(...)");
        callLogViewHolder.addToContactBtn = (LinearLayout) findViewById10;
        return callLogViewHolder;
    }
}
