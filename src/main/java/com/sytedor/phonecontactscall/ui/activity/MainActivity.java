/*
 * Runs the main screen of a dialer app. onCreate binds the main layout by hand and loads a banner
 * ad when the ads switch allows it. It then builds the exit dialog in one of two forms, starts
 * interstitial and consent handling, and wires a ViewPager2 to the bottom navigation bar. When the
 * activity is opened with a tel: URI it moves to the dialer page and passes the number on after a
 * delay. onResume returns to SetDefaultActivity when permissions are missing, rechecks for app
 * updates and counts resumes to trigger an in-app review. Ad views and dialogs are held in fields
 * so onDestroy, onPause and the permission handler can reach them.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ActivityCallback;
import com.sytedor.phonecontactscall.ActivityInitializer;
import com.sytedor.phonecontactscall.ActivityMainBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.AdLoadListener;
import com.sytedor.phonecontactscall.BackPressHandler;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.BannerAdListener;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.CallLogRunnable;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.DialogBackKeyListener;
import com.sytedor.phonecontactscall.DialogDismissClickListener;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import com.sytedor.phonecontactscall.ExitDialogClickListener;
import com.sytedor.phonecontactscall.IndexedCallback;
import com.sytedor.phonecontactscall.InstallStateCallback;
import androidx.core.view.ViewCompat;
import com.sytedor.phonecontactscall.InterAdCallback;
import com.sytedor.phonecontactscall.MainPagerAdapter;
import com.sytedor.phonecontactscall.NativeAdListener;
import com.sytedor.phonecontactscall.NotificationSettingsAction;
import com.sytedor.phonecontactscall.PhoneCallUtils;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.RatingState;
import com.sytedor.phonecontactscall.RectBannerListener;
import androidx.activity.result.ActivityResultLauncher;
import com.sytedor.phonecontactscall.StarRatingClickListener;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.SuccessDelegate;
import com.sytedor.phonecontactscall.TaskRunnable;
import com.sytedor.phonecontactscall.WindowHelper;
import com.sytedor.phonecontactscall.adsData.DialerGglInterAds;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;

import java.util.Objects;
import android.content.Intent;

public final class MainActivity extends BaseActivity {
    /**
     * Static, so every instance shares this handler; anything posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onResume starts a review flow only when both flags are true, and clears both first, so each
     * time the pair is set it yields at most one request.
     */
    public static boolean isReviewPending;
    public static boolean isReviewTriggered;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches the started state; results go to IndexedCallback(16).
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    public final int permissionRequestCode;
    /**
     * Read from the launch intent in onCreate; when true, onResume counts resumes toward a review
     * request.
     */
    public boolean launchedFromOpen;
    /**
     * Read from the intent extras in onCreate; when true, the pager opens on the calls page (index
     * 0) instead of the dialer page (index 1).
     */
    public boolean launchedFromNotification;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Starts at 1 and goes up on each resume while launchedFromOpen is set. The resumes see 1, 2,
     * 3, 4 and then 5, so the fifth resume requests a review and moves the count to 6. Past that
     * point it never equals 5 again.
     */
    public int resumeCount = 1;
    /**
     * Filled only by setUpAppUpdate; while it is null, onResume skips the update check.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateCallback updateStateListener;
    /**
     * Created lazily in onCreate from the singleton accessor and reused if it is already set.
     */
    public GoogleMobileAdsConsentManager consentManager;

    /**
     * Built in onCreate as either a BottomSheetDialog or a plain Dialog, depending on the exit-ads
     * switch.
     */
    public Dialog exitDialog;
    /**
     * Both bottom sheets are created in onRequestPermissionsResult after the notification
     * permission is refused; onPause reads them together with exitDialog.
     */
    public BottomSheetDialog notificationDialog;
    public BottomSheetDialog secondNotificationDialog;
    /**
     * Screen height in pixels, taken once in onCreate; it sizes the exit-ads spacer to one sixth
     * of the screen.
     */
    public int exitDialogHeight;
    /**
     * These exit-dialog views are looked up only when exit ads are enabled; otherwise they stay
     * null.
     */
    public Space exitSpace;
    public TextView exitSpaceText;
    public FrameLayout exitAdFrameLayout;
    public FrameLayout textFrame;
    public LinearLayout exitBannerLinear;
    /**
     * Kept in fields so onDestroy can destroy both ad views.
     */
    public AdView mainBannerAd;
    public AdView rectangleAd;
    /**
     * Stays null until onCreate has found every required view.
     */
    public ActivityMainBinding binding;

    /**
     * Stores a new AppUpdateManager, asks it for update info, then stores a new
     * InstallStateCallback and registers it with that manager.
     */
    public static final void setUpAppUpdate(MainActivity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        activity.appUpdateManager = manager;
        Task appUpdateInfo;
        // The manager is null-checked before use; with no manager no info task is requested, and
        // the listener is still created.
        if (manager != null) {
            appUpdateInfo = manager.getAppUpdateInfo();
        } else {
            appUpdateInfo = null;
        }
        if (appUpdateInfo != null) {
            // The update-info result goes to a SuccessDelegate that wraps a BackPressHandler built
            // with index 1; onResume repeats the request with index 2.
            BackPressHandler updateInfoHandler = new BackPressHandler(activity, 1);
            appUpdateInfo.addOnSuccessListener(new SuccessDelegate(0, updateInfoHandler));
        }
        // Created and registered after the info request, so install-state events from this manager
        // reach the activity; onResume does not register it again.
        activity.updateStateListener = new InstallStateCallback(activity);
        AppUpdateManager currentManager = activity.appUpdateManager;
        if (currentManager != null) {
            currentManager.registerListener(activity.updateStateListener);
        }
    }

    /**
     * Creates a new adaptive banner in mainBannerAd, requests it with a content-rating extra, and
     * gives its events to a BannerAdListener that also holds the target layout and the binding.
     */
    public final void loadBannerAd(ActivityMainBinding mainBinding, Context context, String bannerAdId, LinearLayout linearLayout) {
        AdView adView = mainBannerAd = new AdView(context);
        // With a null id, no ad unit is set on the view before loading.
        if (bannerAdId != null) {
            adView.setAdUnitId(bannerAdId);
        }

        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as a network extra that caps the content rating of served
        // ads; the cap comes from DialerGlobConstants.
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        BaseAdView baseAdView = mainBannerAd;
        if (baseAdView != null) {
            // Get a display object from a window manager
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            float screenPixelDensity = displayMetrics.density;
            // getWidth returns pixels, despite the variable's name, and it is 0 until the layout
            // has been measured. In that case the full screen width in pixels is used, and the
            // later division by density turns the pixels into dp. For example, 1080 px at density
            // 2.625 gives 411.43, which truncates to 411 dp.
            float bannerWidthDp = ((LinearLayout) mainBinding.bannerLinear).getWidth();
            bannerWidthDp = bannerWidthDp == 0f ? displayMetrics.widthPixels : bannerWidthDp;
            int bannerWidth = (int) (bannerWidthDp / screenPixelDensity);

            // Set the screen width to get an adaptive banner
            AdSize screenRelatedAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, bannerWidth);
            baseAdView.setAdSize(screenRelatedAdSize);
        }
        BaseAdView loadingAdView = mainBannerAd;
        if (loadingAdView != null) {
            loadingAdView.loadAd(adRequest);
        }
        BaseAdView listenedAdView = mainBannerAd;
        if (listenedAdView != null) {
            // The last argument, 3, is passed on to BannerAdListener.
            listenedAdView.setAdListener(new BannerAdListener(this, linearLayout, mainBinding, context, 3));
        }
    }

    public final void loadNativeAd(FrameLayout nativeLayout, String nativeAdId) {
        // A null id throws NullPointerException here, before any loader is built.
        Objects.requireNonNull(nativeAdId);
        AdLoader.Builder Builder = new AdLoader.Builder(this, nativeAdId);
        // Loaded native ads go to NativeAdListener(12) together with the target frame, and load
        // events go to AdLoadListener with index 0.
        AdLoader loader = Builder.forNativeAd(new NativeAdListener(12, this, nativeLayout)).withAdListener(new AdLoadListener(this, 0)).build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        loader.loadAd(adRequest);
    }

    public final void showUpdateSnackbar() {
        // The cast requires the window's content view to be appcompat's ContentFrameLayout, or it
        // throws ClassCastException.
        ContentFrameLayout contentView = (ContentFrameLayout) findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(contentView, "App Update Almost done.", Snackbar.LENGTH_LONG)
                .setAction("RESTART", new ExitDialogClickListener(this, 4));
        snackbar.setActionTextColor(getResources().getColor(R.color.bgGrey));
        snackbar.show();
    }

    /**
     * Loads the native ad for the exit dialog. The ad goes to ActivityCallback and load events go
     * to AdLoadListener with index 1, using the same content-rating extra as the other ads.
     */
    public final void loadExitNativeAd(String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        builder.forNativeAd(new ActivityCallback(this))
            .withAdListener(new AdLoadListener(this, 1))
            .build()
            .loadAd(adRequest);
    }

    /**
     * Creates a fixed 300x250 dp MEDIUM_RECTANGLE ad in rectangleAd, so onDestroy can destroy it,
     * and gives its events to RectBannerListener with the target layout.
     */
    public final void loadRectangleBannerAd(Context context, String addAdId, LinearLayout reactLinear) {
        AdView adView = rectangleAd = new AdView(context);
        if (addAdId != null) {
            adView.setAdUnitId(addAdId);
        }

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        BaseAdView baseAdView = rectangleAd;
        if (baseAdView != null) {
            baseAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        BaseAdView loadingAdView = rectangleAd;
        if (loadingAdView != null) {
            loadingAdView.loadAd(adRequest);
        }
        BaseAdView listenedAdView = rectangleAd;
        if (listenedAdView != null) {
            listenedAdView.setAdListener(new RectBannerListener(reactLinear, this, context));
        }
    }

    public MainActivity() {
        // permissionRequestCode is fixed at 111, while onRequestPermissionsResult acts on request
        // code 100.
        this.permissionRequestCode = 111;
        this.activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new IndexedCallback(16));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context is passed to super, so the activity's resources and configuration
        // come from the context returned by ActivityUtils.wrapContext.
        Context wrappedContext = ActivityUtils.wrapContext(newBase);
        super.attachBaseContext(wrappedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge is turned on before the layout is inflated; the insets listener set later
        // applies the system bar insets to the main view.
        EdgeToEdgeHelper.enableEdgeToEdge(this);

        // Bind the main layout by hand; a missing view ends in an exception naming its id
        LayoutInflater layoutInflater = getLayoutInflater();
        // Stays null unless the exit-ads branch finds the spacer and reads its layout params.
        ViewGroup.LayoutParams spaceParams = null;
        View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);
        // missingId always holds the id being checked. If any lookup returns null, control falls
        // through to the throw at the end of onCreate, which names that id. For example, with no
        // bannerLinear the message names R.id.bannerLinear.
        int missingId = R.id.adsLayout;
        RelativeLayout adsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.adsLayout);
        if (adsLayout != null) {
            missingId = R.id.adsTextLinear;
            // adsTextLinear is only checked for presence; it is not stored in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adsTextLinear) != null) {
                missingId = R.id.bannerLinear;
                LinearLayout bannerLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bannerLinear);
                if (bannerLinear != null) {
                    missingId = R.id.bottomNavigation;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
                    if (bottomNavigationView != null) {
                        missingId = R.id.frameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                        if (frameLayout != null) {
                            // The inflated root itself must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout mainLayout = (LinearLayout) rootView;
                            missingId = R.id.view;
                            View dividerView = ViewBindings.findChildViewById(rootView, R.id.view);
                            if (dividerView != null) {
                                missingId = R.id.viewpager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewpager);
                                if (viewPager != null) {
                                    binding = new ActivityMainBinding(mainLayout, adsLayout, bannerLinear, bottomNavigationView, frameLayout, dividerView, viewPager);
                                    // setContentView runs before findViewById, so R.id.main can
                                    // only be found inside this layout; insets for it are handled
                                    // by IndexedCallback(13).
                                    setContentView(mainLayout);
                                    View mainView = findViewById(R.id.main);
                                    IndexedCallback insetsCallback = new IndexedCallback(13);
                                    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsCallback);
                                    Log.e("consent-check", "main act onCreate Called");

                                    ActivityMainBinding mainBinding = binding;
                                    if (mainBinding != null) {
                                        // The banner loads only when the switch is "yes" and the
                                        // network is reachable. With the switch off the frame is
                                        // hidden; with no network it stays visible and no ad is
                                        // requested.
                                        if (DialerGlobConstants.gglShowMain.equals("yes")) {
                                            if (DialerGlobConstants.isInternetAvailable(this)) {
                                                String fmbBannerMain = DialerGlobConstants.fmbBannerMain;
                                                LinearLayout bannerLayout = (LinearLayout) mainBinding.bannerLinear;
                                                loadBannerAd(mainBinding, this, fmbBannerMain, bannerLayout);
                                            }
                                        } else {
                                            ((FrameLayout) mainBinding.frameLayout).setVisibility(View.GONE);
                                        }
                                    }
                                    // One RatingState is shared by all five star listeners;
                                    // selectedIndex starts at 4, the index given to the fifth
                                    // star.
                                    RatingState ratingState = new RatingState();
                                    ratingState.selectedIndex = 4;
                                    View dialogView;
                                    // The exit-ads switch chooses both the layout and the dialog
                                    // class: a bottom sheet for the ads layout, a plain themed
                                    // Dialog for the rating layout.
                                    if (DialerGlobConstants.isExitAdsShow.equals("yes")) {
                                        dialogView = LayoutInflater.from(this).inflate(R.layout.exit_ads_dialog, null, false);
                                        exitDialog = new BottomSheetDialog(this, R.style.ExitBottomSheetTheme);
                                    } else {
                                        dialogView = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null, false);
                                        exitDialog = new Dialog(this, R.style.DialogTheme);
                                    }

                                    // Get screen height for the exit button layout
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                    // Measured once here, so a later rotation does not change the
                                    // spacer height.
                                    exitDialogHeight = displayMetrics.heightPixels;

                                    Dialog exitDialog = this.exitDialog;
                                    if (exitDialog != null) {
                                        exitDialog.setCanceledOnTouchOutside(true);
                                        exitDialog.setContentView(dialogView);
                                        // Key events on the exit dialog go to
                                        // DialogBackKeyListener, which holds the dialog and index
                                        // 1.
                                        exitDialog.setOnKeyListener(new DialogBackKeyListener(exitDialog, 1));
                                    }
                                    // The same switch is tested again because the view ids below
                                    // exist only in the layout inflated for that branch.
                                    if (DialerGlobConstants.isExitAdsShow.equals("yes")) {
                                        View exitBtn = (LinearLayout) dialogView.findViewById(R.id.exitBtn);
                                        exitSpace = (Space) dialogView.findViewById(R.id.space);
                                        exitSpaceText = (TextView) dialogView.findViewById(R.id.spaceText);
                                        exitAdFrameLayout = (FrameLayout) dialogView.findViewById(R.id.adFrameLayout);
                                        textFrame = (FrameLayout) dialogView.findViewById(R.id.textFrame);
                                        RelativeLayout addRelative = (RelativeLayout) dialogView.findViewById(R.id.addRelative);
                                        exitBannerLinear = (LinearLayout) dialogView.findViewById(R.id.bannerLinear_exit);
                                        // ExitDialogClickListener is built with index 0 for the
                                        // exit button here; the rating branch uses indices 1, 2
                                        // and 3.
                                        exitBtn.setOnClickListener(new ExitDialogClickListener(this, 0));
                                        View spaceView = exitSpace;
                                        if (spaceView != null) {
                                            spaceParams = spaceView.getLayoutParams();
                                        }
                                        if (spaceParams != null) {
                                            // The spacer is given one sixth of the screen height
                                            // in pixels and the full parent width. For example, a
                                            // 2400 px screen gives a 400 px spacer.
                                            spaceParams.height = exitDialogHeight / 6;
                                        }
                                        if (spaceParams != null) {
                                            spaceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                        }
                                        View resizedSpace = exitSpace;
                                        if (resizedSpace != null) {
                                            resizedSpace.setLayoutParams(spaceParams);
                                        }
                                        String fmbnativeExitAdsID = DialerGlobConstants.fmbnativeExitAdsID;
                                        // The native ad is requested while the dialog is being
                                        // built, so it can be ready before the dialog is shown.
                                        loadExitNativeAd(fmbnativeExitAdsID);
                                    } else {
                                        View closeBtn = (ImageView) dialogView.findViewById(R.id.closeBtn);
                                        ImageView star1 = (ImageView) dialogView.findViewById(R.id.star1);
                                        ImageView star2 = (ImageView) dialogView.findViewById(R.id.star2);
                                        ImageView star3 = (ImageView) dialogView.findViewById(R.id.star3);
                                        ImageView star4 = (ImageView) dialogView.findViewById(R.id.star4);
                                        ImageView star5 = (ImageView) dialogView.findViewById(R.id.star5);
                                        View rateUsBtn = (LinearLayout) dialogView.findViewById(R.id.rateUsBtn);
                                        View exitAppBtn = (LinearLayout) dialogView.findViewById(R.id.exitAppBtn);
                                        TextView rateTextView = (TextView) dialogView.findViewById(R.id.rateTextView);
                                        closeBtn.setOnClickListener(new ExitDialogClickListener(this, 1));
                                        // Each star listener gets the other four stars in rotated
                                        // order, then its own star and its index from 0 to 4, all
                                        // sharing ratingState.
                                        star1.setOnClickListener(new StarRatingClickListener(ratingState, star2, star3, star4, star5, star1, 0));
                                        star2.setOnClickListener(new StarRatingClickListener(ratingState, star3, star4, star5, star1, star2, 1));
                                        star3.setOnClickListener(new StarRatingClickListener(ratingState, star4, star5, star1, star2, star3, 2));
                                        star4.setOnClickListener(new StarRatingClickListener(ratingState, star5, star1, star2, star3, star4, 3));
                                        star5.setOnClickListener(new StarRatingClickListener(ratingState, star1, star2, star3, star4, star5, 4));
                                        exitAppBtn.setOnClickListener(new ExitDialogClickListener(this, 2));
                                        rateUsBtn.setOnClickListener(new ExitDialogClickListener(this, 3));
                                    }

                                    // An interstitial is preloaded here only when
                                    // interCallFromSlash is false and isInterShowsOnlyOnce is
                                    // true.
                                    if (!DialerGlobConstants.interCallFromSlash && DialerGglInterAds.isInterShowsOnlyOnce) {
                                        DialerGglInterAds.GglInterAdsLoad(this);
                                    }

                                    // A show attempt is then made with the tag "MainActOnCreate",
                                    // and its outcome goes to InterAdCallback.
                                    DialerGglInterAds.GglInterAdsShowWithList(this, "MainActOnCreate", new InterAdCallback(this));
                                    launchedFromOpen = getIntent().getBooleanExtra("isFromOpen", false);
                                    BaseBundle wrapped = getIntent().getExtras();
                                    // getExtras can return null, in which case the flag defaults
                                    // to false.
                                    launchedFromNotification = wrapped != null ? wrapped.getBoolean("isFromNotification", false) : false;
                                    try {
                                        // Any exception from turnTorchOff is swallowed so the rest
                                        // of onCreate still runs.
                                        PhoneCallUtils.turnTorchOff(this);
                                    } catch (Exception e) {
                                        // failures here are ignored
                                    }

                                    ActivityMainBinding pagerBinding = binding;
                                    if (pagerBinding != null) {
                                        ViewPager2 pager = (ViewPager2) pagerBinding.viewpager;
                                        // With swiping off, pages change only through the bottom
                                        // navigation; an offscreen limit of 4 keeps up to four
                                        // pages on each side alive.
                                        pager.setUserInputEnabled(false);
                                        pager.setAdapter(new MainPagerAdapter(this));
                                        pager.setOffscreenPageLimit(4);
                                        boolean fromNotification = launchedFromNotification;
                                        NavigationBarView bottomNavigation = (BottomNavigationView) pagerBinding.bottomNavigation;
                                        // The start page is selected before the listener is
                                        // attached, so setting the first item does not go through
                                        // NativeAdListener.
                                        if (fromNotification) {
                                            pager.setCurrentItem(0);
                                            bottomNavigation.setSelectedItemId(R.id.calls);
                                        } else {
                                            ActivityMainBinding currentBinding = binding;
                                            if (currentBinding != null) {
                                                ((ViewPager2) currentBinding.viewpager).setCurrentItem(1);
                                                ((BottomNavigationView) currentBinding.bottomNavigation).setSelectedItemId(R.id.dialer);
                                            }
                                        }
                                        // NativeAdListener with index 11 holds the binding and
                                        // handles item selection to move the pager.
                                        bottomNavigation.setOnItemSelectedListener(new NativeAdListener(11, pagerBinding, this));
                                    }

                                    // Handle incoming dialer intents
                                    if ("android.intent.action.VIEW".equals(getIntent().getAction())
                                            || "android.intent.action.DIAL".equals(getIntent().getAction())
                                            || "android.intent.action.CALL".equals(getIntent().getAction())) {
                                        Uri data = getIntent().getData();
                                        if (data != null) {
                                            String schemeSpecificPart = data.getSchemeSpecificPart();
                                            if ("tel".equals(data.getScheme()) && schemeSpecificPart != null
                                                    && schemeSpecificPart.length() != 0) {
                                                ActivityMainBinding currentBinding = binding;
                                                if (currentBinding != null) {
                                                    ((ViewPager2) currentBinding.viewpager).setCurrentItem(1);
                                                    ((BottomNavigationView) currentBinding.bottomNavigation).setSelectedItemId(R.id.dialer);
                                                }
                                                // The number reaches TaskRunnable(26) 850 ms after
                                                // the switch to the dialer page, on the main looper.
                                                new Handler(Looper.getMainLooper())
                                                        .postDelayed(new TaskRunnable(26, this, schemeSpecificPart), 850L);
                                            }
                                        }
                                    }

                                    GoogleMobileAdsConsentManager manager = consentManager;
                                    if (manager == null) {
                                        manager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
                                        consentManager = manager;
                                    }
                                    // Consent is gathered on every onCreate; the result goes to
                                    // IndexedCallback(14).
                                    manager.gatherConsent(this, new IndexedCallback(14));

                                    String appState = "MainActOnCrt";

                                    Log.e("PhoneDialer----", appState);
                                    FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
                                    if (analytics != null) {
                                        StringUtils2.logEvent(analytics, appState);
                                    }

                                    // Back presses are registered last and handled by
                                    // BackPressHandler with index 0.
                                    BackPressHelper.register(getOnBackPressedDispatcher(), new BackPressHandler(this, 0));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the missing id for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Both ad views are destroyed before super.onDestroy; the fields keep their references.
        if (mainBannerAd != null) {
            mainBannerAd.destroy();
        }
        if (rectangleAd != null) {
            rectangleAd.destroy();
        }
        super.onDestroy();

        String appState = "MainActOnDes";

        Log.e("PhoneDialer----", appState);

        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if (analytics != null) {
            StringUtils2.logEvent(analytics, appState);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        String appState = "MainActOnPause";

        Log.e("PhoneDialer----", appState);
        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if (analytics != null) {
            StringUtils2.logEvent(analytics, appState);
        }

        // These dialog checks are skipped on the pause where resumeCount equals 5.
        if (resumeCount != 5) {
            Dialog dialog = exitDialog;
            if (dialog == null || !dialog.isShowing()) {
                Dialog secondDialog = secondNotificationDialog;
                if (secondDialog == null || !secondDialog.isShowing()) {
                    Dialog thirdDialog = notificationDialog;
                    if (thirdDialog != null) {
                        thirdDialog.isShowing();
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. An empty grantResults array, as when the request is
        // interrupted, returns at once.
        if (requestCode == 100) {
            if (grantResults.length == 0) {
                return;
            }

            // Acts only on API 33 and above when the first result is not PERMISSION_GRANTED (0).
            if (Build.VERSION.SDK_INT >= 33 && grantResults[0] != 0) {
                boolean showRationale = shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                // missingId starts as closeBtn; both dialog branches below report it if their
                // close button is missing.
                int missingId = R.id.closeBtn;

                if (!showRationale) {
                    // No rationale may be shown any more: offer to open the settings
                    NotificationSettingsAction openSettingsAction = new NotificationSettingsAction(this, 0);
                    ActivityInitializer closeAction = new ActivityInitializer(7);
                    View dialogView = getLayoutInflater().inflate(R.layout.notification_third_dialog, null, false);
                    View closeBtn = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.closeBtn);
                    if (closeBtn != null) {
                        // After the close button is found, only openSettingBtn can still be
                        // missing.
                        missingId = R.id.openSettingBtn;
                        View openSettingBtn = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.openSettingBtn);
                        if (openSettingBtn != null) {
                            LinearLayout root = (LinearLayout) dialogView;
                            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetTheme);
                            notificationDialog = dialog;
                            // Not cancelable, so the sheet closes only through its two buttons.
                            dialog.setCancelable(false);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowHelper.setBackgroundColor(0, window);
                            }
                            dialog.setContentView(root);
                            ActivityUtils.showDialog(dialog);

                            // Set click listeners
                            closeBtn.setOnClickListener(new DialogDismissClickListener(this, closeAction, 0));
                            openSettingBtn.setOnClickListener(new DialogDismissClickListener(this, openSettingsAction, 1));
                            return;
                        }
                    }
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                // A rationale may still be shown: show the second request dialog
                NotificationSettingsAction allowAction = new NotificationSettingsAction(this, 1);
                ActivityInitializer closeAction = new ActivityInitializer(7);
                View dialogView = getLayoutInflater().inflate(R.layout.notification_sec_dialog, null, false);
                // allowBtn is checked first. If it is missing, missingId becomes allowBtn; if
                // closeBtn is missing, missingId keeps the closeBtn value set above.
                View allowBtn = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.allowBtn);
                if (allowBtn != null) {
                    View closeBtn = (ImageView) ViewBindings.findChildViewById(dialogView, R.id.closeBtn);
                    if (closeBtn != null) {
                        LinearLayout root = (LinearLayout) dialogView;
                        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetTheme);
                        secondNotificationDialog = dialog;
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowHelper.setBackgroundColor(0, window);
                        }
                        dialog.setContentView(root);
                        // The dialog is shown before its buttons get listeners; both steps run in
                        // the same main-thread call.
                        ActivityUtils.showDialog(dialog);

                        // Set click listeners
                        closeBtn.setOnClickListener(new DialogDismissClickListener(this, closeAction, 2));
                        allowBtn.setOnClickListener(new DialogDismissClickListener(this, allowAction, 3));
                        return;
                    }
                } else {
                    missingId = R.id.allowBtn;
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String secondResume = "MainActOnRsm";
        Log.e("PhoneDialer----", secondResume);
        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if (analytics != null) {
            StringUtils2.logEvent(analytics, secondResume);
        }

        // Both branches do the same thing: without the required permissions the activity opens
        // SetDefaultActivity and finishes, whether or not it is the default dialer. The rest of
        // onResume still runs after finish.
        if (!ActivityUtils.isDefaultDialer(this)) {
            if (!ActivityUtils.hasRequiredPermissions(this)) {
                ActivityUtils.navigateTo(this, SetDefaultActivity.class, null);
                finish();
            }
        } else if (!ActivityUtils.hasRequiredPermissions(this)) {
            ActivityUtils.navigateTo(this, SetDefaultActivity.class, null);
            finish();
        }

        // CallLogRunnable with index 14 runs 100 ms after each resume.
        new Handler(Looper.getMainLooper()).postDelayed(new CallLogRunnable(this, 14), 100L);
        AppUpdateManager updateManager = appUpdateManager;
        if (updateManager != null) {
            // Update info is requested again on every resume, but only after setUpAppUpdate has
            // set the manager; results go to a BackPressHandler with index 2.
            Task appUpdateInfo = updateManager.getAppUpdateInfo();
            if (appUpdateInfo != null) {
                BackPressHandler updateInfoHandler = new BackPressHandler(this, 2);
                appUpdateInfo.addOnSuccessListener(new SuccessDelegate(1, updateInfoHandler));
            }
        }

        // After an open from the launcher, ask for a review on the fifth resume
        if (launchedFromOpen) {
            int count = resumeCount;
            // On the fifth resume the review flow is requested, its result goes to
            // ActivityCallback, and the count moves to 6.
            if (count == 5) {
                ReviewManager manager = ReviewManagerFactory.create(this);
                reviewManager = manager;
                Task reviewFlow = manager.requestReviewFlow();
                reviewFlow.addOnCompleteListener(new ActivityCallback(this));
                resumeCount++;
                // Returning here skips the pending-review check on this resume, so at most one
                // review request starts per resume.
                return;
            }
            count++;
            resumeCount = count;
        }

        // Independent of the resume count, a review is requested when both static flags were set
        // elsewhere; they are cleared before the request starts.
        if (isReviewPending && isReviewTriggered) {
            isReviewPending = false;
            isReviewTriggered = false;
            ReviewManager manager = ReviewManagerFactory.create(this);
            reviewManager = manager;
            Task reviewFlow = manager.requestReviewFlow();
            reviewFlow.addOnCompleteListener(new ActivityCallback(this));
        }
    }
}
