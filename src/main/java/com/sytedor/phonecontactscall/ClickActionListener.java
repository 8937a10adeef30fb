package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import com.sytedor.phonecontactscall.ui.activity.StartActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * One click listener serves several screens. type decides the action and what target is cast to,
 * so a type paired with the wrong target throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public ClickActionListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        int i = this.type;
        switch (i) {
            case 0:
                Dialog dialog = ((CallHistoryActivity) onCreateContextMenuListener).dialog;
                // The dialog may not exist yet; a null one is ignored.
                if (dialog != null) {
                    ActivityUtils.dismissDialog(dialog);
                    return;
                }
                return;
            case 1:
                ActivityUtils.dismissDialog((Dialog) onCreateContextMenuListener);
                return;
            case 2:
                Dialog dialog2 = ((CallDetailsFragment) onCreateContextMenuListener).dialog;
                if (dialog2 != null) {
                    ActivityUtils.dismissDialog(dialog2);
                    return;
                }
                return;
            case 4:
                SearchActivity searchActivity = (SearchActivity) onCreateContextMenuListener;
                String obj = searchActivity.enteredNumber.toString();
                AppUtils.checkNotNullWithMessage(obj, "toString(...)");
                // If digits have been typed, they are called directly.
                if (obj.length() > 0) {
                    String obj2 = searchActivity.enteredNumber.toString();
                    AppUtils.checkNotNullWithMessage(obj2, "toString(...)");
                    PhoneCallUtils.startCall(searchActivity, new DefaultDialerRoleAction(searchActivity, 3), obj2, true);
                    return;
                }
                // If nothing is typed, the latest called number is loaded on the IO dispatcher and
                // handed to SearchCallback.
                SearchCallback searchCallback = new SearchCallback(searchActivity, 1);
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LatestCallNumberLoader(searchActivity, searchCallback, null));
                return;
            default:
                Bundle bundle = new Bundle();
                // Tells LanguageActivity it was opened from the start screen.
                bundle.putBoolean("isFromOpen", true);
                StartActivity startActivity = (StartActivity) onCreateContextMenuListener;
                ActivityUtils.launchActivity(startActivity, LanguageActivity.class, bundle);
                // Finishing here keeps StartActivity off the back stack.
                startActivity.finish();
                return;
        }
    }
}
