package com.sytedor.phonecontactscall;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter for call history rows. Each row is drawn by the supplied binder.
 */
public final class CallHistoryAdapter extends RecyclerView.Adapter implements Parcelable {
    public static final CallHistoryAdapterCreator CREATOR = new CallHistoryAdapterCreator();
    public ArrayList callHistoryList;
    public final RowBinder binder;

    public CallHistoryAdapter(BaseActivity activity, ArrayList arrayList, RowBinder binder) {
        AppUtils.checkParameterIsNotNull(arrayList, "callHistoryList");
        // The list is held by reference, not copied, so the rows show the caller's list.
        this.callHistoryList = arrayList;
        this.binder = binder;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are set.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.callHistoryList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) viewHolder;
        AppUtils.checkParameterIsNotNull(callHistoryViewHolder, "holder");
        // The binder receives the bind position, the holder's current adapter position and the
        // whole list, and looks up the item itself.
        this.binder.bind(callHistoryViewHolder, Integer.valueOf(i), Integer.valueOf(callHistoryViewHolder.getAdapterPosition()), this.callHistoryList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppUtils.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_history_item, viewGroup, false);
        AppUtils.checkNotNullWithMessage(inflate, "inflate(...)");
        CallHistoryViewHolder callHistoryViewHolder = new CallHistoryViewHolder(inflate);
        // Each view is checked right away, so a layout missing one of these ids fails when the row
        // is created rather than during binding.
        View findViewById = inflate.findViewById(R.id.callTypeImage);
        AppUtils.checkNotNullWithMessage(findViewById, "findViewById(...)");
        callHistoryViewHolder.callTypeImage = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.radioImg);
        AppUtils.checkNotNullWithMessage(findViewById2, "findViewById(...)");
        callHistoryViewHolder.radioImage = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.timeText);
        AppUtils.checkNotNullWithMessage(findViewById3, "findViewById(...)");
        callHistoryViewHolder.timeText = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.typeText);
        AppUtils.checkNotNullWithMessage(findViewById4, "findViewById(...)");
        callHistoryViewHolder.typeText = (TextView) findViewById4;
        return callHistoryViewHolder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        AppUtils.checkParameterIsNotNull(parcel, "parcel");
    }
}
