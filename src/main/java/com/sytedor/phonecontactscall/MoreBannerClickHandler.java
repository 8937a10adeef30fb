/*
 * Opens the app link of one entry in the remotely configured more-apps list when a banner is
 * clicked, using the index captured at construction.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;

public final class MoreBannerClickHandler implements View.OnClickListener {
    public final int type;
    public final DeclineActivity activity;
    public final int index;

    public MoreBannerClickHandler(DeclineActivity declineActivity, int index, int type) {
        this.type = type;
        this.activity = declineActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        DeclineActivity declineActivity = this.activity;
        int position = this.index;
        // Both type values log the same tag and open the same link.
        switch (this.type) {
            case 0: {
                Log.e("PhoneDialer----", "Decline_moreBannerClick");
                // The index must be valid in dialerMoreAppDataList when the click happens, or get
                // throws IndexOutOfBoundsException.
                declineActivity.openUrl(declineActivity, FirebaseRemoteConfigManager.dialerMoreAppDataList.get(position).getAppLink());
                return;
            }
            default: {
                Log.e("PhoneDialer----", "Decline_moreBannerClick");
                declineActivity.openUrl(declineActivity, FirebaseRemoteConfigManager.dialerMoreAppDataList.get(position).getAppLink());
                return;
            }
        }
    }
}
