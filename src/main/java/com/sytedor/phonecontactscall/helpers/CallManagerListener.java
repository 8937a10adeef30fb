/*
 * CallManager notifies these callbacks when the primary call, the call states or the audio route
 * change.
 */
package com.sytedor.phonecontactscall.helpers;

import android.telecom.Call;

import com.sytedor.phonecontactscall.models.CallAudioType;

public interface CallManagerListener {
    void onAudioStateChanged(CallAudioType callAudioType);

    void onPrimaryCallChanged(Call call);

    void onStateChanged();
}
