package com.sytedor.phonecontactscall;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Results for the call log details screen. The constructor picks the case by its argument order:
 * (binding, activity) takes the number's call history from CallLogLoader, (activity, binding)
 * takes the new blocked state from AppUtils.blockNumbers.
 */
public final class CallLogClickListener implements AddDataResultCallback {
    public final int type;
    public final CallLogDetailsActivity activity;
    public final ContactItemBinding binding;

    public CallLogClickListener(ContactItemBinding binding, CallLogDetailsActivity activity) {
        this.type = 0;
        this.activity = activity;
        this.binding = binding;
    }

    public CallLogClickListener(CallLogDetailsActivity activity, ContactItemBinding binding) {
        this.type = 1;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        CallLogDetailsActivity callLogDetailsActivity = this.activity;
        ContactItemBinding contactItemBinding = this.binding;
        switch (this.type) {
            case 0: {
                // The loader runs on the IO dispatcher, so the views are set on the main thread.
                ArrayList historyList = (ArrayList) obj;
                callLogDetailsActivity.runOnUiThread(() -> {
                    RecyclerView recyclerView = contactItemBinding.historyRecyclerView;
                    recyclerView.setAdapter(new CallHistoryAdapter(callLogDetailsActivity, historyList, new ListItemBinder(callLogDetailsActivity, 0)));
                    recyclerView.setLayoutManager(new LinearLayoutManager(callLogDetailsActivity));
                    // Only the default dialer may read the blocked numbers.
                    if (ActivityUtils.isDefaultDialer(callLogDetailsActivity)) {
                        callLogDetailsActivity.isBlocked = AppUtils.hasBlockedNumber(callLogDetailsActivity, callLogDetailsActivity.callLog.getPhoneNumber());
                        contactItemBinding.numberText.setText(callLogDetailsActivity.isBlocked ? R.string.unblock : R.string.block);
                    }
                });
                return Unit.INSTANCE;
            }
            default: {
                boolean blocked = (Boolean) obj;
                callLogDetailsActivity.isBlocked = blocked;
                ActivityUtils.showToast(callLogDetailsActivity, blocked ? R.string.number_blocked : R.string.number_unblocked);
                contactItemBinding.numberText.setText(blocked ? R.string.unblock : R.string.block);
                return Unit.INSTANCE;
            }
        }
    }
}
