/*
 * Builds its screen's views by hand, shows a list backed by nativeAds in a RecyclerView with an
 * empty-state layout, and can fill an ad slot. onCreate binds the views and reads remote-config
 * flags to choose what the slot holds: a rotating promoted-app banner, a native ad loaded over the
 * network, or nothing. It then starts a CallActionTask whose ResultDispatcher holds this activity
 * and the binding. refreshAdsList creates the adapter on its first call and refreshes it
 * afterwards. Lifecycle callbacks log to Logcat and, when DialerApplication.analytics is set, to
 * Firebase Analytics.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ActivityBackPressHandler;
import com.sytedor.phonecontactscall.ActivityBlockBinding;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.NativeAdListener2;
import com.sytedor.phonecontactscall.AppUtils;
import kotlin.collections.CollectionsKt;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.BlockActivityClickListener;
import com.sytedor.phonecontactscall.CallActionTask;
import com.sytedor.phonecontactscall.ContactListAdapter;
import com.sytedor.phonecontactscall.ContactListBinder;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import androidx.core.view.ViewCompat;
import com.sytedor.phonecontactscall.InsetsListener;
import com.sytedor.phonecontactscall.LayoutBinding;
import com.sytedor.phonecontactscall.MoreBannerClickListener;
import com.sytedor.phonecontactscall.NativeAdListener;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.ResultDispatcher;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppData;

import java.util.ArrayList;
import java.util.List;

public final class BlockActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer and not changed in this class.
     */
    public static final int defaultState;
    /**
     * Null until the first refreshAdsList call creates it; later calls reuse the same adapter.
     */
    public ContactListAdapter adsAdapter;
    /**
     * Assigned in onCreate once every required view is found; showMoreAppBanner checks it for null
     * before use.
     */
    public ActivityBlockBinding binding;
    /**
     * Not assigned in this class; onPause reads it only after a null check.
     */
    public Dialog dialog;
    /**
     * Source list for the adapter; on the first refreshAdsList call the adapter is given this same
     * list object, not a copy.
     */
    public final ArrayList nativeAds = new ArrayList();

    static {
        defaultState = 0;
    }

    /**
     * Syncs the list, the ad area and the empty-state layout with nativeAds. When the list is
     * empty the ad area is hidden, and nothing here shows it again when items arrive. The first
     * call builds the adapter around nativeAds itself, with six background colours and a vertical
     * LinearLayoutManager. Each later call hands the adapter a fresh copy and redraws everything
     * with notifyDataSetChanged. Either way, the no-data layout is shown for an empty list and
     * hidden otherwise.
     */
    public final void refreshAdsList(ActivityBlockBinding activityBlockBinding) {
        ArrayList list = this.nativeAds;
        if (list.isEmpty()) {
            RelativeLayout adsLayout = (RelativeLayout) activityBlockBinding.adsLayout;
            AppUtils.checkNotNullExpressionValue(adsLayout, "adsLayout");
            ActivityUtils.hide(adsLayout);
        }
        ContactListAdapter contactListAdapter = this.adsAdapter;
        if (contactListAdapter == null) {
            ContactListBinder debounceHandler = new ContactListBinder(this, activityBlockBinding, 0);
            ContactListAdapter contactListAdapter2 = new ContactListAdapter(0);
            contactListAdapter2.items = list;
            contactListAdapter2.bindHelper = debounceHandler;
            // Six colour resources are stored as secondaryItems; how rows pick among them is left
            // to ContactListAdapter.
            contactListAdapter2.secondaryItems = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.color.lightGreen), Integer.valueOf(R.color.peach), Integer.valueOf(R.color.sky), Integer.valueOf(R.color.lightPurple), Integer.valueOf(R.color.yellow), Integer.valueOf(R.color.teal)});
            this.adsAdapter = contactListAdapter2;
            RecyclerView recyclerView = (RecyclerView) activityBlockBinding.recyclerView;
            recyclerView.setAdapter(contactListAdapter2);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (list.isEmpty()) {
                LinearLayout root = (LinearLayout) ((LayoutBinding) activityBlockBinding.noDataLayout).root;
                AppUtils.checkNotNullExpressionValue(root, "getRoot(...)");
                ActivityUtils.show(root);
                return;
            }
            LinearLayout root2 = (LinearLayout) ((LayoutBinding) activityBlockBinding.noDataLayout).root;
            AppUtils.checkNotNullExpressionValue(root2, "getRoot(...)");
            ActivityUtils.hide(root2);
            return;
        }
        (contactListAdapter.items = new ArrayList()).addAll(list);
        contactListAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            LinearLayout root3 = (LinearLayout) ((LayoutBinding) activityBlockBinding.noDataLayout).root;
            AppUtils.checkNotNullExpressionValue(root3, "getRoot(...)");
            ActivityUtils.show(root3);
        } else {
            LinearLayout root4 = (LinearLayout) ((LayoutBinding) activityBlockBinding.noDataLayout).root;
            AppUtils.checkNotNullExpressionValue(root4, "getRoot(...)");
            ActivityUtils.hide(root4);
        }
    }

    /**
     * Opens url with an ACTION_VIEW intent; if no activity handles it, the same intent is retried
     * wrapped in a chooser with no title. The url is parsed as given, with no null or format check
     * in this method.
     */
    public final void openUrl(Context context, String url) {
        AppUtils.checkNotNullParameter(context, "context");
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), null));
        }
    }

    /**
     * Shows one promoted app from FirebaseRemoteConfigManager.dialerMoreAppDataList in
     * frameLayout, replacing whatever was there. The index comes from the shared
     * DialerGlobConstants.adsCounter, so successive calls step through the list in order. Callers
     * must make sure the list is non-empty, as onCreate does, before calling.
     */
    public final void showMoreAppBanner() {
        final int adsCounter;
        // Inflated without a parent; it is attached only if binding and frameLayout are non-null
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.small_native_banner_clone, (ViewGroup) null);
        AppUtils.checkNotNullExpressionValue(inflate, "inflate(...)");
        ImageView imageView = (ImageView) inflate.findViewById(R.id.app_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.app_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.app_des);
        Button button = (Button) inflate.findViewById(R.id.button_action);
        ActivityBlockBinding activityBlockBinding = this.binding;
        if (activityBlockBinding != null) {
            ViewGroup frameLayout2 = (FrameLayout) activityBlockBinding.frameLayout;
            if (frameLayout2 != null) {
                frameLayout2.removeAllViews();
            }
        }
        ActivityBlockBinding activityBlockBinding2 = this.binding;
        if (activityBlockBinding2 != null) {
            ViewGroup frameLayout = (FrameLayout) activityBlockBinding2.frameLayout;
            if (frameLayout != null) {
                frameLayout.addView(inflate);
            }
        }
        // Rotate through the promoted apps, wrapping back to the first one.
        DialerGlobConstants.adsCounter++;
        // With three apps and the counter at 2, the increment makes 3, which equals the size, so
        // index 0 is shown and the counter reset; from 0 the next call shows index 1. Only the
        // equal case wraps.
        if (FirebaseRemoteConfigManager.dialerMoreAppDataList.size() == DialerGlobConstants.adsCounter) {
            DialerGlobConstants.adsCounter = 0;
            adsCounter = 0;
        } else {
            adsCounter = DialerGlobConstants.adsCounter;
        }
        // The icon is loaded through Glide tied to this activity; the title and description below
        // come from the same entry.
        Glide.with(this).load(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(adsCounter).getAppIcon()).into(imageView);
        textView.setText(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(adsCounter).getAppName());
        textView2.setText(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(adsCounter).getAppDescription());
        button.setText("Install");
        // The whole banner and the button each get a listener carrying the shown index, told apart
        // by the last argument: 0 for the banner and 1 for the button.
        inflate.setOnClickListener(new MoreBannerClickListener(this, adsCounter, 0));
        button.setOnClickListener(new MoreBannerClickListener(this, adsCounter, 1));
    }

    /**
     * Requests one native ad for the given ad unit id. NativeAdListener receives the loaded ad
     * along with this activity and the container, and NativeAdListener2 receives the load
     * callbacks. The request carries the max_ad_content_rating network extra for the AdMob
     * adapter, taken from DialerGlobConstants.ratingMaxAdsContent.
     */
    public final void loadNativeAd(FrameLayout container, String fmbNativeBannerBlock) {
        AppUtils.checkNotNull(fmbNativeBannerBlock);
        AdLoader.Builder builder = new AdLoader.Builder(this, fmbNativeBannerBlock).forNativeAd(new NativeAdListener(0, this, container));
        AppUtils.checkNotNullExpressionValue(builder, "forNativeAd(...)");
        AdLoader build = builder.withAdListener(new NativeAdListener2(this, 0)).build();
        AppUtils.checkNotNullExpressionValue(build, "build(...)");
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);
        AdRequest build2 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        AppUtils.checkNotNullExpressionValue(build2, "build(...)");
        build.loadAd(build2);
    }

    /**
     * Everything the activity resolves through its base context goes through the context returned
     * by ActivityUtils.wrapContext, since it is installed before onCreate runs.
     */
    @Override
    public final void attachBaseContext(Context base) {
        AppUtils.checkNotNullParameter(base, "base");
        super.attachBaseContext(ActivityUtils.wrapContext(base));
    }

    /**
     * Logs a pause to Logcat and, when the analytics instance exists, as a Firebase event.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.e("PhoneDialer----", "BlockActOnPus");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "BlockActOnPus");
        }
        Dialog dialog = this.dialog;
        if (dialog != null && dialog != null) {
            dialog.isShowing();
        }
    }

    /**
     * Runs when the activity comes back from the stopped state, not on its first start, so the
     * resume event is logged only then.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        Log.e("PhoneDialer----", "BlockActOnRsm");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "BlockActOnRsm");
        }
    }

    /**
     * Builds the screen in a fixed order: bind views, set content, apply insets, then wire the
     * toolbar, ad area, list loading, analytics and back handling. The layout must contain every
     * looked-up view, or the method throws before setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_block, (ViewGroup) null, false);
        // Bind the required views; a missing one ends in the exception below.
        int i = R.id.adsLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.adsLayout);
        if (relativeLayout != null) {
            i = R.id.adsTextLinear;
            // adsTextLinear and toolbarTitle are only checked for presence; they are not kept in
            // the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.adsTextLinear)) != null) {
                i = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout);
                if (frameLayout != null) {
                    // The layout root is cast to LinearLayout and becomes both the binding's root
                    // and the content view.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    i = R.id.materialToolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.materialToolbar);
                    if (materialToolbar != null) {
                        i = R.id.noDataLayout;
                        View findView = ViewBindings.findChildViewById(inflate, R.id.noDataLayout);
                        if (findView != null) {
                            LayoutBinding bind = LayoutBinding.bind(findView);
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                i = R.id.toolbarTitle;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                    this.binding = new ActivityBlockBinding(linearLayout, relativeLayout, frameLayout, materialToolbar, bind, recyclerView);
                                    setContentView(linearLayout);
                                    // Insets are applied to the view with id main through
                                    // InsetsListener in mode 3.
                                    View mainView = findViewById(R.id.main);
                                    InsetsListener insetsListener = new InsetsListener(3);
                                    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                                    ActivityBlockBinding activityBlockBinding = this.binding;
                                    // binding was assigned just above on the same thread, so this
                                    // branch always runs.
                                    if (activityBlockBinding != null) {
                                        ((MaterialToolbar) activityBlockBinding.materialToolbar).setNavigationOnClickListener(new BlockActivityClickListener(this, 1));
                                        // Ads show only when gglShowBlock is exactly "yes",
                                        // compared case-sensitively.
                                        boolean showAds = DialerGlobConstants.gglShowBlock.equals("yes");
                                        // The flag checks call equals on the configured strings,
                                        // so those strings must be non-null when onCreate runs.
                                        View adsLayout = (RelativeLayout) activityBlockBinding.adsLayout;
                                        if (showAds) {
                                            adsLayout.setVisibility(View.VISIBLE);
                                            // In promoted-app mode no ad request is made; the
                                            // banner is shown only if the list is non-empty and
                                            // the activity is not finishing, and otherwise the
                                            // visible ad area stays empty.
                                            if (DialerGlobConstants.isOnlyShowMoreAppNativeBanner.equals("yes")) {
                                                List<MoreAppData> list = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                                                if (list != null && list.size() > 0 && !isFinishing()) {
                                                    showMoreAppBanner();
                                                }
                                            } else if (DialerGlobConstants.isInternetAvailable(this)) {
                                                FrameLayout adContainer = (FrameLayout) activityBlockBinding.frameLayout;
                                                AppUtils.checkNotNullExpressionValue(adContainer, "frameLayout");
                                                loadNativeAd(adContainer, DialerGlobConstants.fmbNativeBannerBlock);
                                            }
                                        } else {
                                            adsLayout.setVisibility(View.GONE);
                                        }
                                        // The task is started through ActivityUtils.runAction with
                                        // a ResultDispatcher that holds this activity and the
                                        // binding, so its result can reach these views.
                                        ResultDispatcher resultDispatcher = new ResultDispatcher(0, this, activityBlockBinding);
                                        ActivityUtils.runAction(new CallActionTask(2, this, resultDispatcher));
                                        Log.e("PhoneDialer----", "BlockActOnCrt");
                                        FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
                                        if (firebaseAnalytics != null) {
                                            StringUtils2.logEvent(firebaseAnalytics, "BlockActOnCrt");
                                        }
                                        // Back presses go to ActivityBackPressHandler in mode 0
                                        // once it is registered on this activity's dispatcher.
                                        BackPressHelper.addCallback(getOnBackPressedDispatcher(), new ActivityBackPressHandler(this, 0));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, for example R.id.recyclerView
        // when only that view is missing, so the message names that view's resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
