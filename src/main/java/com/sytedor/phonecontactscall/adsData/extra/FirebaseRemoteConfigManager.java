/*
 * Fetches remote config values, copies each non-empty one into static settings on
 * DialerGlobConstants and DialerGglInterAds, then posts message 2 to MainActivity.mainHandler and
 * requests a list of MoreAppData over Retrofit. firebaseRemoteConfigManager must run first: it
 * stores the activity that the update dialog, the preference write and the store intent all use.
 * Two one-second counters on firebaseAdsHandler time the fetch and the list request, and their
 * second counts are appended to analytics event names. Both counters share isRunning and
 * firebaseAdsRunnable. When "updatenow" is "yes" on a SplashActivity, a non-cancelable dialog
 * offers to open the configured store link.
 */
package com.sytedor.phonecontactscall.adsData.extra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sytedor.phonecontactscall.CallControlClickListener;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.WindowHelper;
import com.sytedor.phonecontactscall.adsData.DialerGglInterAds;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreApp;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppAPIClient;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppAPIInterface;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppData;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseRemoteConfigManager {
    /**
     * Built from moreAppUrl in loadMoreAppData. If building throws, the field keeps what it held
     * before, which is null on the first run, and that null makes the request get skipped.
     */
    public static MoreAppAPIInterface moreAppInterface;
    /**
     * Holds whichever timer was started last: both start methods assign it, so either stop method
     * removes only the most recently started timer.
     */
    public static Runnable firebaseAdsRunnable;
    /**
     * Seconds counted by the remote-config timer while isRunning is true. It is appended to event
     * names, so a fetch finishing after 7 ticks logs "remoteCon_dataLoadSucTime7".
     */
    public static int secondsTaken;
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Assigned on each firebaseRemoteConfigManager call and read later by the dialog, the
     * completion listener, the preference write and playStoreForUpdate, so those need that call to
     * have happened first.
     */
    public static Activity activity;
    public static Dialog customAppUpdateDialog;
    /**
     * isRunning gates counting in both timers: the stop methods clear it, and moreAppStartTime and
     * firebaseRemoteConfigManager set it again.
     */
    public static boolean isRunning = true, isDataGotORNot, isLoadFromMain;
    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * initializes this class; both timers post and remove their runnables here.
     */
    public static final Handler firebaseAdsHandler = new Handler();
    /**
     * Seconds counted by the more-app timer, reset to 0 on every moreAppStartTime call and
     * appended to the more-app event names.
     */
    public static int secondsMoreAdsTaken;
    /**
     * Replaced with a fresh empty list at the start of each request and filled only from a 200
     * response with non-empty data, so readers can see an empty list while a request is pending.
     */
    public static List<MoreAppData> dialerMoreAppDataList = new ArrayList<>();
    /**
     * Set to true only after a successful fetch; nothing here sets it back to false.
     */
    public static boolean isAdsIDLoaded = false;

    /**
     * Delegates to dismissAndPlayStore, which dismisses customAppUpdateDialog, so the dialog must
     * already have been created by createAppUpdateDialog.
     */
    public static void onUpdateButtonClick(View view) {
        dismissAndPlayStore(view);
    }

    /**
     * The dialog is created with the activity stored here, and reused while that activity owns it.
     * Content, layout and flags are reapplied each time, and the click listener is set again on
     * the new content view.
     */
    public static void createAppUpdateDialog() {
        // A dialog owned by an earlier activity is dropped, for example one built on a splash
        // screen when the stored activity is now another screen, because a dialog must belong to a
        // live window.
        if (customAppUpdateDialog == null || customAppUpdateDialog.getOwnerActivity() != activity) {
            customAppUpdateDialog = new Dialog(activity);
            customAppUpdateDialog.setOwnerActivity(activity);
        }
        // Replaces the whole content view, which is why the button listener below has to be
        // attached afterwards.
        customAppUpdateDialog.setContentView(R.layout.dialog_common_update);
        customAppUpdateDialog.getWindow().setGravity(Gravity.CENTER);
        customAppUpdateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowHelper.setBackgroundColor(0, customAppUpdateDialog.getWindow());

        // Back presses and outside taps cannot close it; the button path through
        // dismissAndPlayStore is the way out.
        customAppUpdateDialog.setCancelable(false);
        // Calling this again while the dialog is visible refreshes its content without showing it
        // a second time.
        if (!customAppUpdateDialog.isShowing()) {
            customAppUpdateDialog.show();
        }
        customAppUpdateDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new CallControlClickListener(2));
    }


    /**
     * Starts the remote-config timer, then fetches and activates values asynchronously; all the
     * copying, logging and follow-up work happens in the completion callback below.
     */
    public static void firebaseRemoteConfigManager(Activity activity) {
        Log.e("Lonera_data", "remoteCon_dataLoadStart");
        StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_dataLoadStart");
        // Set before the timer starts because remoteConfigStartTime does not set it, and a stop
        // from an earlier run would otherwise leave the new counter frozen at 0.
        isRunning = true;
        remoteConfigStartTime();
        // Must be stored before the listener is registered, since the listener is scoped to this
        // activity and the callback body reads the static field.
        FirebaseRemoteConfigManager.activity = activity;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum interval lets every call reach the server instead of reusing values
        // cached from an earlier fetch.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // Apply the config settings on the remote config's executor
        remoteConfig.setConfigSettingsAsync(settings);

        // With an Activity argument the listener is removed when that activity stops, so the
        // callback, and everything it triggers, is skipped if the screen stops before the fetch
        // completes.
        FirebaseRemoteConfigManager.remoteConfig.fetchAndActivate().addOnCompleteListener(FirebaseRemoteConfigManager.activity, task -> {
            if (task.isSuccessful()) {
                // True when newly fetched values were activated, false when the active values were
                // already current; both cases go on to read the values.
                boolean updated = task.getResult();
                Log.e("Lonera_data", "remoteCon_dataLoadSuccess");
                StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_dataLoadSuccess");
                isAdsIDLoaded = true;
                Log.e("Lonera_data", "remoteCon_dataLoadSucTime" + secondsTaken);
                DialerApplication.analytics.logEvent("remoteCon_dataLoadSucTime" + secondsTaken, new Bundle());
                Log.e("Lonera_data", "Config params updated: " + updated);
                if (updated) {
                    StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_updateDataTrue");
                } else {
                    StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_updateDataFalse");
                }
                // getString yields an empty string for a key with no remote or default value,
                // which is the case the checks below use to decide whether to skip a key.
                String interAds = remoteConfig.getString("InterAds");
                String fmbBannerAddContact = remoteConfig.getString("fmbBannerAddContact");
                String fmbBannerContactDetails = remoteConfig.getString("fmbBannerContactDetails");
                String fmbNativeBannerContactDetails = remoteConfig.getString("fmbNativeBannerContactDetails");
                String fmbBannerQR = remoteConfig.getString("fmbBannerQR");
                String fmbBannerSpl = remoteConfig.getString("fmbBannerSpl");
                String fmbBannerMain = remoteConfig.getString("fmbBannerMain");
                String fmbNativeBannerMain = remoteConfig.getString("fmbNativeBannerMain");
                String fmbNativeBannerCallLog = remoteConfig.getString("fmbNativeBannerCallLog");
                String fmbBannerCallLog = remoteConfig.getString("fmbBannerCallLog");
                String fmbNativeBannerBlock = remoteConfig.getString("fmbNativeBannerBlock");
                String fmbNativeBannerQuickRes = remoteConfig.getString("fmbNativeBannerQuickRes");
                String fmbnativeExitAdsID = remoteConfig.getString("fmbnativeExitAdsID");
                String fmbBannerExitAdsID = remoteConfig.getString("fmbBannerExitAdsID");


                String ginterMaxInterAdsShow = remoteConfig.getString("ginter_max_inter_ads_show");
                String ginterGapBetweenTwoInter = remoteConfig.getString("ginter_gapbetweentwointer");
                String ginterCountDownTimer = remoteConfig.getString("ginter_CountDownTimer");
                String firstTime = remoteConfig.getString("firsttime");

                String updateNow = remoteConfig.getString("updatenow");
                String playstoreLink = remoteConfig.getString("playstore_link");
                String maxAdContentRating = remoteConfig.getString("max_ad_content_rating");
                String showMoreAppNative = remoteConfig.getString("show_more_app_native");
                String showMoreAppNativeBanner = remoteConfig.getString("show_more_app_native_banner");
                String showMoreAppBanner = remoteConfig.getString("show_more_app_banner");
                String onlyShowMoreAppNative = remoteConfig.getString("only_show_more_app_native");
                String onlyShowMoreAppNativeBanner = remoteConfig.getString("only_show_more_app_native_banner");
                String onlyShowMoreAppBanner = remoteConfig.getString("only_show_more_app_banner");
                String moreAppUrl = remoteConfig.getString("more_app_url");
                String moreAppAcName = remoteConfig.getString("more_app_ac_name");
                String exitDialogAdShow = remoteConfig.getString("exit_dialog_ad_show");
                String langeNativeShowOrNot = remoteConfig.getString("LANGE_NATIVE_SHOWOR_NOT");
                String gglShowMain = remoteConfig.getString("ggl_show_main");
                String gglShowSpl = remoteConfig.getString("ggl_show_spl");
                String gglShowAddContact = remoteConfig.getString("ggl_show_add_contact");
                String gglShowCallLogDetails = remoteConfig.getString("ggl_show_call_log_details");
                String gglShowContactDetails = remoteConfig.getString("ggl_show_contact_details");
                String gglShowQr = remoteConfig.getString("ggl_show_qr");
                String gglShowBlock = remoteConfig.getString("ggl_show_block");
                String gglShowFavorite = remoteConfig.getString("ggl_show_favorite");
                String gglShowQuickResponse = remoteConfig.getString("ggl_show_quick_response");
                String gglShowSearch = remoteConfig.getString("ggl_show_search");


                // matches("") is true only for the empty string, so each non-empty value overrides
                // the static field while an empty one keeps whatever the field held before. For
                // example, InterAds sent as "" leaves DialerGlobConstants.InterAds unchanged.
                if (!interAds.matches("")) {
                    DialerGlobConstants.InterAds = interAds;
                }
                if (!fmbBannerSpl.matches("")) {
                    DialerGlobConstants.fmbBannerSpl = fmbBannerSpl;
                }
                if (!fmbBannerAddContact.matches("")) {
                    DialerGlobConstants.fmbBannerAddContact = fmbBannerAddContact;
                }
                if (!fmbBannerContactDetails.matches("")) {
                    DialerGlobConstants.fmbBannerContactDetails = fmbBannerContactDetails;
                }
                if (!fmbNativeBannerContactDetails.matches("")) {
                    DialerGlobConstants.fmbNativeBannerContactDetails = fmbNativeBannerContactDetails;
                }
                if (!fmbBannerQR.matches("")) {
                    DialerGlobConstants.fmbBannerQR = fmbBannerQR;
                }
                if (!fmbBannerMain.matches("")) {
                    DialerGlobConstants.fmbBannerMain = fmbBannerMain;
                }
                if (!fmbNativeBannerMain.matches("")) {
                    DialerGlobConstants.fmbNativeBannerMain = fmbNativeBannerMain;
                }
                if (!fmbNativeBannerCallLog.matches("")) {
                    DialerGlobConstants.fmbNativeBannerCallLog = fmbNativeBannerCallLog;
                }
                if (!fmbBannerCallLog.matches("")) {
                    DialerGlobConstants.fmbBannerCallLog = fmbBannerCallLog;
                }
                if (!fmbNativeBannerBlock.matches("")) {
                    DialerGlobConstants.fmbNativeBannerBlock = fmbNativeBannerBlock;
                }
                if (!fmbNativeBannerQuickRes.matches("")) {
                    DialerGlobConstants.fmbNativeBannerQuickRes = fmbNativeBannerQuickRes;
                }

                //Inter remote data
                if (!ginterMaxInterAdsShow.matches("")) {
                    // A non-numeric value such as "3s" makes Integer.parseInt throw
                    // NumberFormatException. That ends the callback before the remaining fields,
                    // the MainActivity message and the more-app request.
                    DialerGglInterAds.maxInterAdsShow = Integer.parseInt(ginterMaxInterAdsShow);
                }
                if (!ginterGapBetweenTwoInter.matches("")) {
                    DialerGglInterAds.gapBetweenInterAds = Integer.parseInt(ginterGapBetweenTwoInter);
                }
                if (!ginterCountDownTimer.matches("")) {
                    DialerGglInterAds.interAdsCountDownTimer = Integer.parseInt(ginterCountDownTimer);
                }
                if (!firstTime.matches("")) {
                    // parseBoolean returns true only for "true" in any letter case; a value such
                    // as "yes" becomes false.
                    DialerGglInterAds.interIsFirstTime = Boolean.parseBoolean(firstTime);
                }
                //Language screen
                if (!langeNativeShowOrNot.matches("")) {
                    // The nested calls give the same result as a single
                    // Boolean.parseBoolean(langeNativeShowOrNot).
                    DialerGlobConstants.LANGE_NATIVE_SHOWOR_NOT = Boolean.parseBoolean(String.valueOf(Boolean.parseBoolean(langeNativeShowOrNot)));
                }

                //other
                if (!updateNow.matches("")) {
                    // Stored as the raw string; the dialog decision further down uses the local
                    // updateNow rather than this field.
                    DialerGlobConstants.canUpdateNow = updateNow;
                }

                if (!playstoreLink.matches("")) {
                    DialerGlobConstants.playStoreLink = playstoreLink;
                }

                if (!maxAdContentRating.matches("")) {
                    DialerGlobConstants.ratingMaxAdsContent = maxAdContentRating;
                }

                //More app data
                if (!showMoreAppNative.matches("")) {
                    DialerGlobConstants.isShowMoreAppNative = showMoreAppNative;
                }
                if (!showMoreAppNativeBanner.matches("")) {
                    DialerGlobConstants.isShowMoreAppNativeBanner = showMoreAppNativeBanner;
                }
                if (!showMoreAppBanner.matches("")) {
                    DialerGlobConstants.isShowMoreAppBanner = showMoreAppBanner;
                }
                if (!onlyShowMoreAppNative.matches("")) {
                    DialerGlobConstants.isOnlyShowMoreAppNative = onlyShowMoreAppNative;
                }
                if (!onlyShowMoreAppNativeBanner.matches("")) {
                    DialerGlobConstants.isOnlyShowMoreAppNativeBanner = onlyShowMoreAppNativeBanner;
                }
                if (!onlyShowMoreAppBanner.matches("")) {
                    DialerGlobConstants.isOnlyShowMoreAppBanner = onlyShowMoreAppBanner;
                }
                if (!moreAppUrl.matches("")) {
                    DialerGlobConstants.moreAppUrl = moreAppUrl;
                }
                if (!moreAppAcName.matches("")) {
                    DialerGlobConstants.moreAppAcName = moreAppAcName;
                }
                // exit ads
                if (!exitDialogAdShow.matches("")) {
                    DialerGlobConstants.isExitAdsShow = exitDialogAdShow;
                }
                if (!fmbnativeExitAdsID.matches("")) {
                    DialerGlobConstants.fmbnativeExitAdsID = fmbnativeExitAdsID;
                }
                if (!fmbBannerExitAdsID.matches("")) {
                    DialerGlobConstants.fmbBannerExitAdsID = fmbBannerExitAdsID;
                }
                if (!gglShowMain.matches("")) {
                    DialerGlobConstants.gglShowMain = gglShowMain;
                }
                if (!gglShowSpl.matches("")) {
                    DialerGlobConstants.ggl_show_spl = gglShowSpl;
                }
                if (!gglShowAddContact.matches("")) {
                    DialerGlobConstants.gglShowAddContact = gglShowAddContact;
                }
                if (!gglShowCallLogDetails.matches("")) {
                    DialerGlobConstants.gglShowCallLogDetails = gglShowCallLogDetails;
                }
                if (!gglShowContactDetails.matches("")) {
                    DialerGlobConstants.gglShowContactDetails = gglShowContactDetails;
                }
                if (!gglShowQr.matches("")) {
                    DialerGlobConstants.gglShowQr = gglShowQr;
                }
                if (!gglShowBlock.matches("")) {
                    DialerGlobConstants.gglShowBlock = gglShowBlock;
                }
                if (!gglShowFavorite.matches("")) {
                    DialerGlobConstants.gglShowFavorite = gglShowFavorite;
                }
                if (!gglShowQuickResponse.matches("")) {
                    DialerGlobConstants.gglShowQuickResponse = gglShowQuickResponse;
                }
                if (!gglShowSearch.matches("")) {
                    DialerGlobConstants.gglShowSearch = gglShowSearch;
                }

                // Sent only after every field has been assigned, so the handler's receiver sees
                // the new values; MainActivity.mainHandler must be non-null at this point.
                Message message = new Message();
                message.what = 2;
                MainActivity.mainHandler.sendMessage(message);

                // Stops the fetch timer before loadMoreAppData starts its own timer and overwrites
                // firebaseAdsRunnable; in the other order this call would remove the new timer
                // instead.
                remoteConfigStopTime();
                loadMoreAppData();

                // The flag is written only once, on the first successful fetch, through
                // DialerGlobConstants with the stored activity as context.
                if (!DialerGlobConstants.getInstance().getBoolean(FirebaseRemoteConfigManager.activity, "firsttime_load")) {
                    DialerGlobConstants.getInstance().setBoolean(FirebaseRemoteConfigManager.activity, "firsttime_load", true);
                }

                // These logs print the resulting static values, which may be older values kept
                // because the remote value was empty.
                Log.e("Lonera_data", "InterAds---" + DialerGlobConstants.InterAds);
                Log.e("Lonera_data", "fmbBannerAddContact---" + DialerGlobConstants.fmbBannerAddContact);
                Log.e("Lonera_data", "fmbNativeBannerContactDetails---" + DialerGlobConstants.fmbNativeBannerContactDetails);
                Log.e("Lonera_data", "fmbBannerContactDetails---" + DialerGlobConstants.fmbBannerContactDetails);
                Log.e("Lonera_data", "fmbBannerQR---" + DialerGlobConstants.fmbBannerQR);
                Log.e("Lonera_data", "fmbBannerSpl---" + DialerGlobConstants.fmbBannerSpl);
                Log.e("Lonera_data", "fmbBannerMain---" + DialerGlobConstants.fmbBannerMain);
                Log.e("Lonera_data", "fmbNativeBannerMain---" + DialerGlobConstants.fmbNativeBannerMain);
                Log.e("Lonera_data", "fmbBannerCallLog---" + DialerGlobConstants.fmbBannerCallLog);
                Log.e("Lonera_data", "fmbNativeBannerCallLog---" + DialerGlobConstants.fmbNativeBannerCallLog);
                Log.e("Lonera_data", "fmbNativeBannerBlock---" + DialerGlobConstants.fmbNativeBannerBlock);
                Log.e("Lonera_data", "fmbNativeBannerQuickRes---" + DialerGlobConstants.fmbNativeBannerQuickRes);
                Log.e("Lonera_data", "ginter_max_inter_ads_show---" + DialerGglInterAds.maxInterAdsShow);
                Log.e("Lonera_data", "ginter_gapbetweentwointer---" + DialerGglInterAds.gapBetweenInterAds);
                Log.e("Lonera_data", "ginter_CountDownTimer---" + DialerGglInterAds.interAdsCountDownTimer);
                Log.e("Lonera_data", "firsttime---" + DialerGglInterAds.interIsFirstTime);
                Log.e("Lonera_data", "updatenow---" + DialerGlobConstants.canUpdateNow);
                Log.e("Lonera_data", "playstore_link---" + DialerGlobConstants.playStoreLink);
                Log.e("Lonera_data", "max_ad_content_rating---" + DialerGlobConstants.ratingMaxAdsContent);
                Log.e("Lonera_data", "show_more_app_native---" + DialerGlobConstants.isShowMoreAppNative);
                Log.e("Lonera_data", "show_more_app_native_banner---" + DialerGlobConstants.isShowMoreAppNativeBanner);
                Log.e("Lonera_data", "show_more_app_banner---" + DialerGlobConstants.isShowMoreAppBanner);
                Log.e("Lonera_data", "only_show_more_app_native---" + DialerGlobConstants.isOnlyShowMoreAppNative);
                Log.e("Lonera_data", "only_show_more_app_native_banner---" + DialerGlobConstants.isOnlyShowMoreAppNativeBanner);
                Log.e("Lonera_data", "only_show_more_app_banner---" + DialerGlobConstants.isOnlyShowMoreAppBanner);
                Log.e("Lonera_data", "more_app_url---" + DialerGlobConstants.moreAppUrl);
                Log.e("Lonera_data", "more_app_ac_name---" + DialerGlobConstants.moreAppAcName);
                Log.e("Lonera_data", "Exit_dialog_ad_show---" + DialerGlobConstants.isExitAdsShow);
                Log.e("Lonera_data", "fmbBannerExitAdsID---" + DialerGlobConstants.fmbBannerExitAdsID);
                Log.e("Lonera_data", "fmbnativeExitAdsID---" + DialerGlobConstants.fmbnativeExitAdsID);
                Log.e("Lonera_data", "ggl_show_main---" + DialerGlobConstants.gglShowMain);
                Log.e("Lonera_data", "ggl_show_add_contact---" + DialerGlobConstants.gglShowAddContact);
                Log.e("Lonera_data", "ggl_show_call_log_details---" + DialerGlobConstants.gglShowCallLogDetails);
                Log.e("Lonera_data", "ggl_show_contact_details---" + DialerGlobConstants.gglShowContactDetails);
                Log.e("Lonera_data", "ggl_show_qr---" + DialerGlobConstants.gglShowQr);
                Log.e("Lonera_data", "ggl_show_spl---" + DialerGlobConstants.ggl_show_spl);
                Log.e("Lonera_data", "ggl_show_block---" + DialerGlobConstants.gglShowBlock);
                Log.e("Lonera_data", "ggl_show_favorite---" + DialerGlobConstants.gglShowFavorite);
                Log.e("Lonera_data", "ggl_show_quick_response---" + DialerGlobConstants.gglShowQuickResponse);
                Log.e("Lonera_data", "ggl_show_search---" + DialerGlobConstants.gglShowSearch);
                // Requires exactly "yes" (case-sensitive) in the fetched value, an activity that
                // is not finishing, and a SplashActivity; on any other screen no dialog is shown.
                if (updateNow.equals("yes") && !activity.isFinishing()) {
                    if (activity instanceof SplashActivity) {
                        createAppUpdateDialog();
                    }
                }
            } else {
                // On failure no static value changes, MainActivity is not messaged and the
                // more-app request is not started; only the timer stops and the elapsed seconds
                // are logged.
                remoteConfigStopTime();
                Log.e("Lonera_data", "remoteCon_dataFailed");
                DialerApplication.analytics.logEvent("remoteCon_dataFailed", new Bundle());
                Log.e("Lonera_data", "remoteCon_dataFailTime" + secondsTaken);
                StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_dataFailTime" + secondsTaken);
            }
        });

    }

    /**
     * Dismisses first so the dialog is gone when the user returns from the store.
     */
    private static void dismissAndPlayStore(View view) {
        customAppUpdateDialog.dismiss();
        playStoreForUpdate();
    }

    /**
     * Starts the more-app timer, builds the API client from moreAppUrl and enqueues a request for
     * moreAppAcName. Both values come from whatever the fetch left in DialerGlobConstants.
     */
    private static void loadMoreAppData() {
        moreAppStartTime();
        Log.e("Lonera_data", "remoteCon_moreData_req");
        StringUtils2.logEvent(DialerApplication.analytics, "remoteCon_moreData_req");
        try {
            // An IllegalArgumentException from building the client is caught, and the null check
            // below then decides whether any request is made.
            moreAppInterface = MoreAppAPIClient.getMoreClient(DialerGlobConstants.moreAppUrl).create(MoreAppAPIInterface.class);
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
        // Without an interface the timer is stopped at once and dialerMoreAppDataList keeps its
        // previous contents.
        if (moreAppInterface == null) {
            moreAppStopTime();
        } else {
            // A new list object is assigned rather than cleared, so code holding the old reference
            // keeps the old items.
            dialerMoreAppDataList = new ArrayList<>();
            // enqueue runs the request off the calling thread; exactly one of onResponse or
            // onFailure runs when it ends.
            moreAppInterface.getMoreData(DialerGlobConstants.moreAppAcName).enqueue(new Callback<MoreApp>() {
                @Override
                public void onResponse(Call<MoreApp> call, Response<MoreApp> response) {
                    Log.e("Lonera_data", "remoteCon_moreDataSec");
                    DialerApplication.analytics.logEvent("remoteCon_moreDataSec", new Bundle());
                    Log.e("Lonera_data", "remoteCon_moreDataSucTime" + secondsMoreAdsTaken);
                    DialerApplication.analytics.logEvent("remoteCon_moreDataSucTime" + secondsMoreAdsTaken, new Bundle());
                    // Stops the timer regardless of status code, so a 404 also ends the counting.
                    moreAppStopTime();
                    // Only status 200 with a non-null body and a non-empty data list adds items; a
                    // 204 or an empty list leaves dialerMoreAppDataList empty.
                    if (response.code() == 200) {
                        MoreApp moreApp = response.body();
                        if (moreApp != null) {
                            List<MoreAppData> moreAppData = moreApp.getData();
                            if (moreAppData != null && !moreAppData.isEmpty()) {
                                dialerMoreAppDataList.addAll(moreAppData);
                                for (int i = 0; i < dialerMoreAppDataList.size(); i++) {
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MoreApp> call, Throwable t) {
                    Log.e("Lonera_data", "remoteCon_moreDataFail");
                    DialerApplication.analytics.logEvent("remoteCon_moreDataFail", new Bundle());
                    Log.e("Lonera_data", "remoteCon_moreDataFailTim" + secondsMoreAdsTaken);
                    DialerApplication.analytics.logEvent("remoteCon_moreDataFailTim" + secondsMoreAdsTaken, new Bundle());
                    call.cancel();
                    moreAppStopTime();
                }
            });
        }
    }

    /**
     * Resets the counter and sets isRunning, then posts a runnable that reschedules itself every
     * 1000 ms. Counting from 0 in steps of 1, it reaches 120 after about two minutes, logs a
     * timeout and stops.
     */
    public static void moreAppStartTime() {
        secondsMoreAdsTaken = 0;
        isRunning = true;
        firebaseAdsRunnable = new Runnable() {
            @Override
            public void run() {
                String.format(Locale.getDefault(), "%02d", secondsMoreAdsTaken % 60);
                // Checked before incrementing, so the run that sees 120 stops without counting 121
                // or reposting.
                if (secondsMoreAdsTaken == 120) {
                    Log.e("Lonera_data", "remoteCon_MoreTIMEOUT120");
                    DialerApplication.analytics.logEvent("remoteCon_MoreTIMEOUT120" + secondsTaken, new Bundle());
                    moreAppStopTime();
                } else {
                    if (isRunning) {
                        secondsMoreAdsTaken++;
                    }
                    // Reposts even while isRunning is false; only removeCallbacks through a stop
                    // method ends the loop.
                    firebaseAdsHandler.postDelayed(this, 1000);
                }
            }
        };
        // The first run happens right away on the handler's looper and moves the counter from 0 to
        // 1.
        firebaseAdsHandler.post(firebaseAdsRunnable);
    }

    /**
     * Clears isRunning, which also pauses counting in any other timer still posted, and removes
     * only the runnable currently held in firebaseAdsRunnable.
     */
    public static void moreAppStopTime() {
        if (firebaseAdsHandler != null && firebaseAdsRunnable != null) {
            isRunning = false;
            firebaseAdsHandler.removeCallbacks(firebaseAdsRunnable);
        }
    }

    /**
     * Opens playStoreLink with ACTION_VIEW; if that throws, for example when no app handles the
     * URI, it retries with the same URI in the default browser app.
     */
    public static void playStoreForUpdate() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(DialerGlobConstants.playStoreLink));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String appPackageName = DialerGlobConstants.playStoreLink;
            // A selector intent restricts resolution to browser apps. A failure here is not caught
            // and propagates to the caller.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(appPackageName));
            activity.startActivity(intent);
        }
    }


    /**
     * Same tick-and-timeout loop as moreAppStartTime but on secondsTaken. It does not set
     * isRunning itself, so callers must set it first, as firebaseRemoteConfigManager does.
     */
    public static void remoteConfigStartTime() {
        secondsTaken = 0;
        firebaseAdsRunnable = new Runnable() {
            @Override
            public void run() {
                String.format(Locale.getDefault(), "%02d", secondsTaken % 60);
                if (secondsTaken == 120) {
                    Log.e("Lonera_data", "remoteCon_remoteTIMEOUT120");
                    DialerApplication.analytics.logEvent("remoteCon_remoteTIMEOUT120" + secondsTaken, new Bundle());
                    remoteConfigStopTime();
                } else {
                    if (isRunning) {
                        secondsTaken++;
                    }
                    firebaseAdsHandler.postDelayed(this, 1000);
                }
            }
        };
        firebaseAdsHandler.post(firebaseAdsRunnable);
    }

    /**
     * Same body as moreAppStopTime: it clears the shared isRunning flag and removes whichever
     * runnable firebaseAdsRunnable currently holds.
     */
    public static void remoteConfigStopTime() {
        if (firebaseAdsHandler != null && firebaseAdsRunnable != null) {
            isRunning = false;
            firebaseAdsHandler.removeCallbacks(firebaseAdsRunnable);
        }
    }

}
