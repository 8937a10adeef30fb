/*
 * Click handler that logs the click and then opens, through BlockActivity.openUrl, the app link of
 * one entry in the static FirebaseRemoteConfigManager.dialerMoreAppDataList. The position stored
 * at construction is only used to index that shared list at click time. Both switch branches log
 * the same tag and open the same link, so type does not change what happens.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;

public final class MoreBannerClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final BlockActivity activity;

    public MoreBannerClickListener(BlockActivity blockActivity, int position, int type) {
        this.type = type;
        this.activity = blockActivity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BlockActivity blockActivity = this.activity;
        int i = this.position;
        switch (this.type) {
            case 0:
                Log.e("PhoneDialer----", "Block_moreBannerClick");
                // get(i) throws IndexOutOfBoundsException if the list no longer has an entry at
                // this position when the click arrives.
                blockActivity.openUrl(blockActivity, FirebaseRemoteConfigManager.dialerMoreAppDataList.get(i).getAppLink());
                return;
            default:
                Log.e("PhoneDialer----", "Block_moreBannerClick");
                blockActivity.openUrl(blockActivity, FirebaseRemoteConfigManager.dialerMoreAppDataList.get(i).getAppLink());
                return;
        }
    }
}
