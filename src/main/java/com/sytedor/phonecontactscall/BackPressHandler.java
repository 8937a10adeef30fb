/*
 * Handles three kinds of event for MainActivity, and the int given to the constructor picks which
 * one each instance handles. Mode 0 handles a back press. The dialer page can swallow the press by
 * deleting a digit. Otherwise the press either shows the exit dialog or is counted in shared
 * preferences before the task closes. Mode 1 starts a Play update flow for an available update.
 * Any other mode resumes a developer-triggered update and shows the update snackbar once a
 * download has finished.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import kotlin.Unit;

public final class BackPressHandler implements AddDataResultCallback {
    /**
     * Picks the branch in invoke: 0 for a back press, 1 for starting an update, and any other
     * value for resuming one.
     */
    public final int mode;
    /**
     * Supplies every binding, dialog, update manager and request code that invoke reads, and they
     * are read at call time.
     */
    public final MainActivity activity;

    public BackPressHandler(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity0 = this.activity;
        switch (this.mode) {
            case 0: {
                OnBackPressedCallback callback = (OnBackPressedCallback) receiver;
                AppUtils.checkParameterIsNotNull(callback, "$this$addCallback");
                Log.e("PhoneDialer----", "MainActOnBck");

                // Analytics is optional: when the application has not set it, the event is skipped
                // but the press is still handled.
                FirebaseAnalytics it0 = DialerApplication.analytics;
                if (it0 != null) {
                    StringUtils2.logEvent(it0, "MainActOnBck");
                }
                // On the dialer page, a non-empty number is cleared instead of leaving
                ActivityMainBinding binding = activity0.binding;
                if (binding != null) {
                    ViewPager2 it1 = (ViewPager2) binding.viewPager;
                    // Page index 1 is treated as the dialer, and its fragment is found by the tag
                    // "f1" rather than held directly.
                    if (it1 != null && it1.getCurrentItem() == 1) {
                        DialerFragment it2 = (DialerFragment) activity0.getSupportFragmentManager().findFragmentByTag("f1");
                        if (it2 != null) {
                            ActivityMainBinding fragmentBinding = it2.binding;
                            if (fragmentBinding != null) {
                                CharSequence dialText = ((EditText) fragmentBinding.dialInput).getText();
                                AppUtils.checkNotNullWithMessage(dialText, "getText(...)");
                                // Once the text is known to be non-empty, the press is consumed
                                // even if the second lookup or its binding comes back null. In
                                // that case nothing is deleted and the app stays open.
                                if (dialText.length() > 0) {
                                    DialerFragment it3 = (DialerFragment) activity0.getSupportFragmentManager().findFragmentByTag("f1");
                                    if (it3 != null) {
                                        ActivityMainBinding currentBinding = it3.binding;
                                        if (currentBinding != null) {
                                            it3.deleteDigit(currentBinding, true);
                                            return unit;
                                        }
                                    }
                                    return unit;
                                }
                            }
                        }
                    }
                }
                // With the flag set to "yes", a press never closes the app by itself: it only
                // shows the exit dialog, and does nothing if that dialog is null or already
                // showing.
                if (DialerGlobConstants.isExitAdsShow.equals("yes")) {
                    Dialog dialog = activity0.exitDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        Dialog it5 = activity0.exitDialog;
                        if (it5 != null) {
                            it5.show();
                        }
                    }
                } else {
                    SharedPreferences sharedPrefs = activity0.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                    // The count survives restarts and is never reset here, and presses consumed by
                    // the dialer above are not counted. Example: a stored 2 becomes 3 and shows
                    // the dialog, a stored 3 becomes 4 and closes the task, and from 10 on every
                    // press closes it.
                    int exitCount = sharedPrefs.getInt("exitCount", 0) + 1;
                    SharedPreferences sharedPrefs2 = activity0.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so the next press reads the new count.
                    sharedPrefs2.edit().putInt("exitCount", exitCount).apply();
                    // The exit dialog only appears on the 3rd, 6th and 9th back press
                    if (exitCount == 3 || exitCount == 6 || exitCount == 9) {
                        Dialog dialog2 = activity0.exitDialog;
                        if (dialog2 != null && !dialog2.isShowing()) {
                            Dialog it6 = activity0.exitDialog;
                            if (it6 != null) {
                                it6.show();
                            }
                        }
                    } else {
                        // finishAffinity closes this activity and the activities below it in the
                        // task that share its affinity.
                        activity0.finishAffinity();
                    }
                }
                return unit;
            }
            case 1: {
                AppUpdateInfo info = (AppUpdateInfo) receiver;
                AppUtils.checkParameterIsNotNull(info, "appUpdateInfo");
                // The check accepts IMMEDIATE or FLEXIBLE, and the flow is requested as FLEXIBLE
                // when allowed, otherwise as IMMEDIATE.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
                    try {
                        AppUpdateManager it7 = activity0.appUpdateManager;
                        if (it7 != null) {
                            // permissionRequestCode is passed as the request code, so the flow's
                            // result comes back to the activity under that code.
                            it7.startUpdateFlowForResult(
                                    info,
                                    activity0,
                                    AppUpdateOptions.newBuilder(info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(),
                                    activity0.permissionRequestCode);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return unit;
            }
            default: {
                AppUpdateInfo info2 = (AppUpdateInfo) receiver;
                AppUtils.checkParameterIsNotNull(info2, "appUpdateInfo");
                // A developer-triggered update in progress is resumed as IMMEDIATE.
                if (info2.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        AppUpdateManager it9 = activity0.appUpdateManager;
                        if (it9 != null) {
                            // Uses the overload that takes the update type directly instead of
                            // AppUpdateOptions.
                            it9.startUpdateFlowForResult(
                                    info2,
                                    AppUpdateType.IMMEDIATE,
                                    activity0,
                                    activity0.permissionRequestCode);
                        }
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // A finished download gets the snackbar whether or not a flow was resumed above.
                if (info2.installStatus() == InstallStatus.DOWNLOADED) {
                    activity0.showUpdateSnackbar();
                }
                return unit;
            }
        }
    }
}
