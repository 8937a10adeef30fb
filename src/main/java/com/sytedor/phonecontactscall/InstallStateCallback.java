/*
 * Listens for Play update install-state changes and shows MainActivity's update snackbar once the
 * status reaches DOWNLOADED; every other status is ignored.
 */
package com.sytedor.phonecontactscall;


import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

public final class InstallStateCallback implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state0) {
        InstallState state = (InstallState) state0;
        AppUtils.checkParameterIsNotNull(state, "state");
        state.installStatus();
        // BackPressHandler's resume branch shows the same snackbar, so it can appear from either
        // path.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
