package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Results for the call log details screen, chosen by type: 0 takes the accounts to save the number
 * in, 1 takes whether the number's log entries were deleted, any other type handles a back press.
 */
public final class CallLogDetailsCallback implements AddDataResultCallback {
    public final CallLogDetailsActivity activity;
    public final int type;

    public CallLogDetailsCallback(CallLogDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        CallLogDetailsActivity callLogDetailsActivity = this.activity;
        switch (this.type) {
            case 0: {
                // The chosen account's name and type open AddContactActivity with this number.
                ArrayList accounts = (ArrayList) obj;
                EdgeToEdgeHelper.showNumberDialog(callLogDetailsActivity, accounts, callLogDetailsActivity.callLog.getPhoneNumber(), new AddContactLauncher(callLogDetailsActivity, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                // With the number's calls gone there is nothing left to show, so the screen closes.
                if ((Boolean) obj) {
                    ActivityUtils.showToast(callLogDetailsActivity, R.string.history_deleted);
                    callLogDetailsActivity.finish();
                } else {
                    ActivityUtils.showToast(callLogDetailsActivity, R.string.cant_delete_history);
                }
                return Unit.INSTANCE;
            }
            default:
                callLogDetailsActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
