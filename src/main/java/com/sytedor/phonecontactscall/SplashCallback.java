package com.sytedor.phonecontactscall;

import android.util.Log;

import com.sytedor.phonecontactscall.api.IPInfo;
import com.sytedor.phonecontactscall.ui.activity.SplashActivity;

import kotlin.Unit;

/**
 * The splash screen's IP-info callbacks: type 1 takes the error message and goes on without IP
 * info, any other type takes the IPInfo, which navigate keeps, and goes on.
 */
public final class SplashCallback implements AddDataResultCallback {
    public final int type;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 1:
                Log.e("PhoneDialer----", "SplashIpInfoFail " + obj);
                SplashActivity.navigate(this.activity, null);
                break;
            default:
                IPInfo ipInfo = (IPInfo) obj;
                Log.e("PhoneDialer----", "SplashIpInfo " + ipInfo.getCountry());
                SplashActivity.navigate(this.activity, ipInfo);
                break;
        }
        return Unit.INSTANCE;
    }
}
