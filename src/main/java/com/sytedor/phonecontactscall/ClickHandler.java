/*
 * One click listener serves two screens. Modes 0 and 1 treat target as an AddContactActivity: they
 * log a click tag, look up the more-app entry at position in
 * FirebaseRemoteConfigManager.dialerMoreAppDataList and open its link through
 * AddContactActivity.openUri. Any other mode treats target as a CallDetailsFragment and toggles
 * which of its rows is selected. Because target is cast only in onClick, a mode that does not
 * match the target type throws ClassCastException when the view is clicked, not when the handler
 * is built.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * The first argument is the row position and the second is the mode, even though mode is
     * assigned first.
     */
    public ClickHandler(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }

    private final void openMoreApp(int i, AddContactActivity activity, View view) {
        Log.e("PhoneDialer----", "addCon_moreBannerClick");
        String appLink = FirebaseRemoteConfigManager.dialerMoreAppDataList.get(i).getAppLink();
        AddContactActivity.openUri(activity, appLink);
    }

    private final void openMoreAppBanner(int i, AddContactActivity activity, View view) {
        Log.e("PhoneDialer----", "addCon_moreBannerClick");
        String appLink = FirebaseRemoteConfigManager.dialerMoreAppDataList.get(i).getAppLink();
        AddContactActivity.openUri(activity, appLink);
    }

    // Selects the clicked row, or clears the selection if it was already selected, and refreshes both rows.
    private final void toggleSelection(int i, CallDetailsFragment fragment, View view) {
        Integer num = fragment.selectedPosition;
        // Example: if row 3 is selected and row 5 is clicked, previous becomes 3, selected becomes
        // 5, and rows 3 and 5 are redrawn. If row 5 is then clicked again, previous becomes 5,
        // selected becomes null, and only row 5 is redrawn.
        if (num == null || num.intValue() != i) {
            fragment.previousPosition = fragment.selectedPosition;
            fragment.selectedPosition = Integer.valueOf(i);
            Integer num2 = fragment.previousPosition;
            if (num2 != null) {
                int intValue = num2.intValue();
                // When the fragment has no adapter yet, the selection fields still change but no
                // row is redrawn.
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(intValue);
                }
            }
            Integer num3 = fragment.selectedPosition;
            if (num3 != null) {
                int intValue2 = num3.intValue();
                RecyclerView.Adapter adapter2 = fragment.adapter;
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(intValue2);
                    return;
                }
                return;
            }
            return;
        }
        fragment.previousPosition = fragment.selectedPosition;
        fragment.selectedPosition = null;
        Integer num4 = fragment.previousPosition;
        if (num4 != null) {
            int intValue3 = num4.intValue();
            RecyclerView.Adapter adapter3 = fragment.adapter;
            if (adapter3 != null) {
                adapter3.notifyItemChanged(intValue3);
            }
        }
        Integer num5 = fragment.selectedPosition;
        if (num5 != null) {
            int intValue4 = num5.intValue();
            RecyclerView.Adapter adapter4 = fragment.adapter;
            if (adapter4 != null) {
                adapter4.notifyItemChanged(intValue4);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                openMoreApp(this.position, (AddContactActivity) this.target, view);
                return;
            case 1:
                openMoreAppBanner(this.position, (AddContactActivity) this.target, view);
                return;
            default:
                toggleSelection(this.position, (CallDetailsFragment) this.target, view);
                return;
        }
    }
}
