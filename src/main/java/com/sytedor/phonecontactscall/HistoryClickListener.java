/*
 * Handles two clicks, chosen by which constructor built the listener: the call-history form
 * toggles one row's selection, and the calling-screen form ends one call from a list. In the first
 * form, first, second and third hold the activity, the entry and the holder. In the second they
 * hold the call list, the calling activity and a dialog.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.telecom.Call;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;

public final class HistoryClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * Row position to redraw in the first form; position of the call to end within the list in the
     * second.
     */
    public final int index;
    public final Object third;

    public HistoryClickListener(CallHistoryActivity activity, CallHistory history, int index, ResourceHolder holder) {
        this.type = 0;
        this.first = activity;
        this.second = history;
        this.index = index;
        this.third = holder;
    }

    public HistoryClickListener(ArrayList list, int index, CallingActivity activity, Dialog dialog) {
        this.type = 1;
        this.first = list;
        this.index = index;
        this.second = activity;
        this.third = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CallHistoryActivity activity = (CallHistoryActivity) this.first;
                // Outside selection mode a tap on a row does nothing here.
                if (activity.isSelectionMode) {
                    CallHistory data2 = (CallHistory) this.second;
                    // A selected ID is removed and an unselected one added, so a second tap on the
                    // same row undoes the first.
                    if (activity.allItems.contains(data2.getHistoryID())) {
                        activity.allItems.remove(Long.valueOf(data2.getHistoryID()));
                    } else {
                        activity.allItems.add(Long.valueOf(data2.getHistoryID()));
                    }
                    RecyclerView.Adapter<?> adapter = activity.historyAdapter;
                    if (adapter != null) {
                        // Only the tapped row is redrawn, then the select-all icon is updated to
                        // match the new selection.
                        adapter.notifyItemChanged(this.index);
                    }
                    activity.updateSelectAllIcon((ResourceHolder) this.third);
                    return;
                }
                return;
            default:
                Call call = (Call) ((ArrayList) this.first).get(this.index);
                CallingActivity.clickedBtnToUnmute = true;
                CallManager.Companion companion = CallManager.Companion;
                companion.rejectCall(call);
                // The conference list is checked after the reject, so ending its last call clears
                // the conference flag and adjusts the call screen's layouts.
                boolean empty = companion.getConferenceCallsList().isEmpty();

                CallingActivity callingActivity = (CallingActivity) this.second;

                if (empty) {
                    CallingActivity.isOnConferenceCall = false;
                    AddContactBinding addContactBinding = callingActivity.binding;
                    if (addContactBinding != null) {
                        RelativeLayout relativeLayout = addContactBinding.addressLayout;
                        if (relativeLayout != null) {
                            ActivityUtils.showView(relativeLayout);
                        }
                    }

                    AddContactBinding addContactBinding2 = callingActivity.binding;
                    if (addContactBinding2 != null) {
                        LinearLayout linearLayout = addContactBinding2.birthdayLayout;
                        if (linearLayout != null) {
                            ActivityUtils.hideView(linearLayout);
                        }
                    }

                    AddContactBinding addContactBinding3 = callingActivity.binding;
                    if (addContactBinding3 != null) {
                        RelativeLayout relativeLayout2 = addContactBinding3.addressLayout;
                        if (relativeLayout2 != null) {
                            ActivityUtils.hideView(relativeLayout2);
                        }
                    }

                }
                // Both the dialog passed in and any dialog the activity holds are dismissed,
                // around a refresh of the call state.
                ActivityUtils.dismissDialog((Dialog) this.third);
                callingActivity.updateCallState();
                Dialog dialog2 = callingActivity.dialog;
                if (dialog2 != null) {
                    ActivityUtils.dismissDialog(dialog2);
                    return;
                }
                return;
        }
    }
}
