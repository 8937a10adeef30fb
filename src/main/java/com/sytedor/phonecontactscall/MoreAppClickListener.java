package com.sytedor.phonecontactscall;

import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;

/**
 * The QR screen's more-apps banner (type 0) and its install button (type 1): both open the app
 * link of the entry at position.
 */
public final class MoreAppClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final QRActivity activity;

    /**
     * The argument order is position, then type, which differs from the field order.
     */
    public MoreAppClickListener(QRActivity qrActivity, int position, int type) {
        this.type = type;
        this.activity = qrActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Log.e("PhoneDialer----", this.type == 0 ? "QR_moreBannerClick" : "QR_moreBannerInstallClick");
        // The list is read at click time, so position must still be a valid index into it.
        QRActivity.openUrl(this.activity, FirebaseRemoteConfigManager.dialerMoreAppDataList.get(this.position).getAppLink());
    }
}
