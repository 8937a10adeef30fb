/*
 * Shows a screen listing quick text replies: four built-in replies from string resources followed
 * by any replies saved in the Room database, drawn by a RecyclerView adapter. onCreate binds the
 * layout by hand and opens or reuses the shared DialerDatabase singleton. It then fills
 * quickResponses, hands the list to the adapter, and uses global flags to decide whether the ad
 * area shows a cross-promotion banner, a native ad, or nothing. The toolbar menu opens a dialog
 * for typing a new reply, and the dialog's result goes to a callback. updateQuickResponses
 * rebuilds the list and pushes it into the adapter, and lifecycle steps log analytics events.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.sytedor.phonecontactscall.WindowHelper;
import com.sytedor.phonecontactscall.DialerApplication;
import androidx.core.view.ViewCompat;
import com.sytedor.phonecontactscall.InsetsListener;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager;
import com.sytedor.phonecontactscall.adsData.moregetdata.MoreAppData;
import com.sytedor.phonecontactscall.databaseHelpers.DialerDatabase;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ResourceHolder;
import com.sytedor.phonecontactscall.FocusChangeListener;
import com.sytedor.phonecontactscall.QuickResponseSelectListener;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.AddDataDialogBinding;
import androidx.appcompat.app.ActionBar;
import com.sytedor.phonecontactscall.NativeAdListener;
import com.sytedor.phonecontactscall.NativeAdListener2;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import com.sytedor.phonecontactscall.BlockedContactClickListener;
import com.sytedor.phonecontactscall.ListItemBinder;
import kotlin.collections.CollectionsKt;
import com.sytedor.phonecontactscall.ContactNumberAdapter;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.NavigationClickListener;
import com.sytedor.phonecontactscall.BackPressCallback;
import com.sytedor.phonecontactscall.MoreBannerClickHandler;
import com.sytedor.phonecontactscall.DeclinePresenter;
import com.sytedor.phonecontactscall.AddDataResultCallback;
import androidx.room.Room;
import com.sytedor.phonecontactscall.AppUtils;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeclineActivity extends BaseActivity {
    /**
     * Holds the views found in onCreate and stays null until binding succeeds, which is why the
     * banner code checks it before touching the ad frame.
     */
    public ResourceHolder binding;
    /**
     * List the adapter displays; updateQuickResponses swaps in a fresh ArrayList each time, so
     * holding an older reference will not see later changes.
     */
    public ArrayList quickResponses = new ArrayList();
    public ContactNumberAdapter quickResponseAdapter;
    /**
     * Source of saved replies, set from the database's response DAO in onCreate; while it is null
     * only the four built-in replies are listed.
     */
    public DeclinePresenter quickResponseSource;
    /**
     * Dialog most recently built by showAddDataDialog; each call replaces it with a new instance.
     */
    public Dialog addDataDialog;

    public static final int defaultCode = 0;

    /**
     * Builds an AdLoader for one native ad on the given unit id and starts the load; the container
     * frame is handed only to the native-ad listener, and load outcomes go to the separate ad
     * listener.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String adUnitId) {
        AppUtils.checkNotNull(adUnitId);

        AdLoader.Builder builder = new AdLoader.Builder((Context)this, adUnitId).forNativeAd(new NativeAdListener(7, this, frameLayout));

        AppUtils.checkNotNullWithMessage(builder, "forNativeAd(...)");

        AdLoader adLoader = builder.withAdListener(new NativeAdListener2(this, 3)).build();

        AppUtils.checkNotNullWithMessage(adLoader, "build(...)");

        // The content-rating ceiling travels as an AdMob network extras bundle rather than as a
        // plain request field.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent);

        AdRequest adRequest = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        AppUtils.checkNotNullWithMessage(adRequest, "build(...)");

        adLoader.loadAd(adRequest);
    }

    /**
     * Opens the URL with a VIEW intent; when no activity accepts it, the same intent is retried
     * through a system chooser, and if that also throws, the exception reaches the caller.
     */
    public final void openUrl(Context context, String url) {
        AppUtils.checkParameterIsNotNull(context, "context");

        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), null));
        }
    }

    /**
     * Rebuilds the displayed list as the four built-in replies followed by the saved ones, then
     * replaces the adapter's items and redraws every row.
     */
    public final void updateQuickResponses() {
        // The built-in replies all use id 0; they come from localized string resources, so they
        // follow the wrapped context's locale.
        ResponseModel[] responseModelsArray = new ResponseModel[4];

        String string = this.getString(R.string.can_t_talk_right_now);

        AppUtils.checkNotNullWithMessage(string, "getString(...)");

        responseModelsArray[0] = new ResponseModel(0, string);

        string = this.getString(R.string.i_ll_call_you_later);

        AppUtils.checkNotNullWithMessage(string, "getString(...)");

        responseModelsArray[1] = new ResponseModel(0, string);

        string = this.getString(R.string.i_m_on_my_way);

        AppUtils.checkNotNullWithMessage(string, "getString(...)");

        responseModelsArray[2] = new ResponseModel(0, string);

        string = this.getString(R.string.can_t_talk_now_call_me_later);

        AppUtils.checkNotNullWithMessage(string, "getString(...)");

        responseModelsArray[3] = new ResponseModel(0, string);

        ArrayList defaultResponses = CollectionsKt.arrayListOf(responseModelsArray);

        // A new list rather than clearing the old one, so the adapter only sees the change through
        // the assignment below.
        this.quickResponses = new ArrayList();

        Collection customResponses;
        // Before onCreate sets the DAO source, saved replies count as empty.
        if (this.quickResponseSource != null) {
            customResponses = this.quickResponseSource.getAll();
        } else {
            customResponses = CollectionsKt.emptyList();
        }

        ArrayList customList = new ArrayList(customResponses);

        // Built-in replies always come first. For example, with two saved replies the list has six
        // items, built-ins at 0 to 3 and saved ones at 4 and 5; with none saved it has four.
        if (!customList.isEmpty()) {
            this.quickResponses.addAll(defaultResponses);
            this.quickResponses.addAll(customList);
        } else {
            this.quickResponses.addAll(defaultResponses);
        }

        // Null during the first call from onCreate, which runs before the adapter exists; that
        // call only prepares quickResponses for the adapter constructor.
        if (this.quickResponseAdapter != null) {
            ArrayList updatedList = this.quickResponses;
            AppUtils.checkParameterIsNotNull(updatedList, "newList");

            new ArrayList();

            // Whole-list replacement, so notifyDataSetChanged is needed to rebind all rows.
            quickResponseAdapter.items = updatedList;

            quickResponseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the add-reply dialog prefilled with defaultText, which must be non-null because its
     * length is read. When isEditEnabled is false the field is read-only and only cancel stays
     * visible; the OK handler receives the binding and callback.
     */
    public final void showAddDataDialog(String defaultText, boolean isEditEnabled, AddDataResultCallback callback) {
        View rootView = this.getLayoutInflater().inflate(R.layout.add_data_dialog, null, false);

        // i always holds the id looked up last, so a failed lookup throws with that view's
        // resource name.
        int i = R.id.cancelText;
        TextView cancelTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
        
        if (cancelTextView != null) {
            i = R.id.editText;
            EditText dialogEditText = (EditText) ViewBindings.findChildViewById(rootView, i);
            
            if (dialogEditText != null) {
                i = R.id.okText;
                TextView okTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                
                if (okTextView != null) {
                    i = R.id.vDivider;
                    View vDivider = ViewBindings.findChildViewById(rootView, i);
                    
                    if (vDivider != null) {
                        AddDataDialogBinding dialogBinding = new AddDataDialogBinding((LinearLayout) rootView, cancelTextView, dialogEditText, okTextView, vDivider);

                        this.addDataDialog = new Dialog(this, R.style.DialogTheme);
                        Window window = addDataDialog.getWindow();
                        if (window != null) {
                            WindowHelper.setBackgroundColor(0, window);
                        }
                        addDataDialog.setContentView((LinearLayout) rootView);
                        ActivityUtils.showDialog(addDataDialog);

                        // Empty text leaves the field's layout default in place.
                        if (defaultText.length() > 0) {
                            dialogEditText.setText(defaultText);
                        }

                        if (isEditEnabled) {
                            dialogEditText.setEnabled(true);

                            // The focus listener gets the dialog binding, and focus is requested
                            // right after so it fires as the dialog opens.
                            dialogEditText.setOnFocusChangeListener(new FocusChangeListener(3, this, dialogBinding));

                            dialogEditText.requestFocus();

                            if (defaultText.length() > 0) {
                                // Places the cursor after the prefilled text so typing appends to
                                // it.
                                dialogEditText.setSelection(defaultText.length());
                            }
                            ActivityUtils.showView(vDivider);
                            ActivityUtils.showView(okTextView);
                        } else {
                            // Disabling the field and hiding OK leaves cancel as the only action.
                            dialogEditText.setEnabled(false);
                            ActivityUtils.hideView(vDivider);
                            ActivityUtils.hideView(okTextView);
                        }

                        // OK gets the binding and callback so it can read the typed text; cancel
                        // uses the navigation handler with mode 0.
                        okTextView.setOnClickListener(new BlockedContactClickListener(dialogBinding, this, callback, 2));
                        cancelTextView.setOnClickListener(new NavigationClickListener(this, 0));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four views is absent from the inflated layout.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(message);

    }

    /**
     * Fills the ad frame with an inflated cross-promotion card for the next entry in the
     * remote-config app list. The list must be non-empty, which onCreate checks before calling.
     */
    public final void showMoreAppBanner() {
        View bannerView = this.getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        AppUtils.checkNotNullWithMessage(bannerView, "inflate(...)");

        ImageView appIconImage = bannerView.findViewById(R.id.app_icon);
        TextView appNameText = bannerView.findViewById(R.id.app_title);
        TextView appDescText = bannerView.findViewById(R.id.app_des);
        Button installButton = bannerView.findViewById(R.id.button_action);

        // Existing ad views are removed before the card is added, so only one banner shows at a
        // time.
        if (this.binding != null) {
            FrameLayout frameLayout = (FrameLayout) this.binding.quinary;

            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        }

        if (this.binding != null) {
            FrameLayout frameLayout = (FrameLayout) this.binding.quinary;

            if (frameLayout != null) {
                frameLayout.addView(bannerView);
            }
        }

        // The shared counter advances before use, so each call shows the next app. For example,
        // with three apps and the counter at 2, it becomes 3, equals the size, wraps to 0, and
        // index 0 is shown.
        DialerGlobConstants.adsCounter++;

        if (FirebaseRemoteConfigManager.dialerMoreAppDataList.size() == DialerGlobConstants.adsCounter) {
            DialerGlobConstants.adsCounter = 0;
        }
        int index = DialerGlobConstants.adsCounter;

        Glide.with((Context)this).load(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(index).getAppIcon()).into(appIconImage);

        appNameText.setText(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(index).getAppName());
        appDescText.setText(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(index).getAppDescription());
        installButton.setText("Install");

        // Both the card and its button get the same index, so either click refers to the displayed
        // app; the last argument picks the handler's mode.
        bannerView.setOnClickListener(new MoreBannerClickHandler(this, index, 0));
        installButton.setOnClickListener(new MoreBannerClickHandler(this, index, 1));

        Log.e("PhoneDialer----", "Decline_moreBannerShow");
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Replaces the base context with the wrapped one before the superclass stores it, so
        // resources and strings used later come from the wrapped context.
        AppUtils.checkParameterIsNotNull(base, "base");

        base = ActivityUtils.wrapContext(base);

        super.attachBaseContext(base);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is turned on before the content view is set; the insets listener below then
        // pads the root view.
        EdgeToEdgeHelper.enable(this);

        View rootView = this.getLayoutInflater().inflate(R.layout.activity_decline, null, false);

        // Every required view is looked up in order; adsTextLinear and toolbarTitle are only
        // checked for presence, and a missing one ends in the exception after the nested checks.
        int i = R.id.adsLayout;
        RelativeLayout adsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (adsLayout != null) {
            i = R.id.adsTextLinear;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, i) != null) {
                i = R.id.frameLayout;
                FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (adFrameLayout != null) {
                    LinearLayout mainLayout = (LinearLayout) rootView;
                    i = R.id.materialToolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, i);
                    if (materialToolbar != null) {
                        i = R.id.recyclerView;
                        RecyclerView responseRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (responseRecyclerView != null) {
                            i = R.id.toolbarTitle;
                            if ((TextView) ViewBindings.findChildViewById(rootView, i) != null) {
                                this.binding = new ResourceHolder(mainLayout, adsLayout, adFrameLayout, materialToolbar, responseRecyclerView);
                                // The content view must be set before findViewById(R.id.main) can
                                // find the root for insets handling.
                                this.setContentView(mainLayout);

                                View mainView = this.findViewById(R.id.main);

                                InsetsListener insetsListener = new InsetsListener(14);
                                ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

                                Application applicationContext = this.getApplication();
                                AppUtils.checkNotNullWithMessage(applicationContext, "getApplication(...)");

                                String dbName = "DialerDatabase";
                                // The database is built lazily as a process-wide singleton, so
                                // only the first activity to get here creates it, and later ones
                                // reuse the same instance.
                                if (DialerDatabase.instance == null) {
                                    RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, DialerDatabase.class, dbName);

                                    // Schema changes drop and recreate the tables instead of
                                    // migrating, and main-thread queries are allowed because
                                    // getAll is called synchronously in updateQuickResponses.
                                    builder.fallbackToDestructiveMigration();
                                    builder.allowMainThreadQueries();

                                    DialerDatabase.instance = (DialerDatabase)builder.build();
                                }

                                DialerDatabase db = DialerDatabase.instance;
                                AppUtils.checkNotNull(db);

                                this.quickResponseSource = db.getResponseDao();

                                // First fill, made before the adapter exists, so the adapter
                                // starts with the built-in and saved replies.
                                this.updateQuickResponses();

                                ResourceHolder holder = this.binding;
                                if (holder != null) {
                                    MaterialToolbar toolbar = (MaterialToolbar) holder.tertiary;
                                    this.setSupportActionBar(toolbar);

                                    ActionBar supportActionBar = this.getSupportActionBar();
                                    if (supportActionBar != null) {
                                        // The layout's toolbarTitle shows the title.
                                        supportActionBar.setDisplayShowTitleEnabled(false);
                                    }

                                    // Navigation clicks use NavigationClickListener with mode 1,
                                    // while the dialog's cancel button uses mode 0.
                                    toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));

                                    ArrayList responses = this.quickResponses;
                                    QuickResponseSelectListener selectListener = new QuickResponseSelectListener(this, 9);

                                    ListItemBinder itemBinder = new ListItemBinder(this, 2);

                                    ContactNumberAdapter adapter = new ContactNumberAdapter(responses, selectListener, itemBinder);
                                    this.quickResponseAdapter = adapter;

                                    RecyclerView recyclerView = (RecyclerView) holder.quaternary;

                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                    // Second fill, after the adapter is attached, so the adapter's
                                    // items point to the current quickResponses list.
                                    this.updateQuickResponses();

                                    // Ads appear only when the remote flag is exactly "yes";
                                    // otherwise the whole ad area is removed from layout with
                                    // GONE.
                                    boolean showQuickResponse = DialerGlobConstants.gglShowQuickResponse.equals("yes");
                                    RelativeLayout bannerLayout = (RelativeLayout) holder.secondary;
                                    if (showQuickResponse) {
                                        bannerLayout.setVisibility(View.VISIBLE);
                                        if (DialerGlobConstants.isOnlyShowMoreAppNativeBanner.equals("yes")) {
                                            List<MoreAppData> moreAppList = FirebaseRemoteConfigManager.dialerMoreAppDataList;
                                            // The cross-promotion card needs a non-empty app list
                                            // and is skipped while the activity is finishing; in
                                            // this mode no native ad is requested.
                                            if (moreAppList != null && moreAppList.size() > 0 && !this.isFinishing()) {
                                                this.showMoreAppBanner();
                                            }
                                        } else {
                                            // Without internet no native ad is requested, and the
                                            // ad area stays visible but empty.
                                            boolean hasInternet = DialerGlobConstants.isInternetAvailable((Context)this);
                                            if (hasInternet) {
                                                FrameLayout nativeAdContainer = (FrameLayout) holder.quinary;
                                                AppUtils.checkNotNullWithMessage(nativeAdContainer, "frameLayout");

                                                loadNativeAd(nativeAdContainer, DialerGlobConstants.fmbNativeBannerQuickRes);
                                            }
                                        }
                                    } else {
                                        bannerLayout.setVisibility(View.GONE);
                                    }

                                    Log.e("PhoneDialer----", "DeclineActOnCrt");

                                    FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                                    if (firebaseAnalytics != null) {
                                        String eventLabel = "DeclineActOnCrt";
                                        StringUtils2.logEvent(firebaseAnalytics, eventLabel);
                                    }
                                    // Registers the back handler with the dispatcher only after
                                    // successful binding, so back presses go through
                                    // BackPressCallback with mode 0.
                                    BackPressHelper.addCallback(this.getOnBackPressedDispatcher(), new BackPressCallback(this, 0));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.decline_menu, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        AppUtils.checkParameterIsNotNull(item, "item");

        boolean handled;
        // The add item opens an editable, empty dialog whose result goes to BackPressCallback with
        // mode 1; any other item falls through to the superclass.
        if (item.getItemId() == R.id.addData) {
            BackPressCallback resultCallback = new BackPressCallback(this, 1);

            boolean isEditable = true;
            String dialogDefaultText = "";
            showAddDataDialog(dialogDefaultText, isEditable, resultCallback);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onPause() {
        // Logs the pause to the error log and, when analytics is initialized, as an analytics
        // event.
        super.onPause();
        Log.e("PhoneDialer----", "DeclineActOnPus");

        FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            String eventLabel = "DeclineActOnPus";
            StringUtils2.logEvent(firebaseAnalytics, eventLabel);
        }

        if (this.addDataDialog != null) {
            Dialog dialog = this.addDataDialog;
            if (dialog != null) {
                dialog.isShowing();
            }
        }

    }

    @Override
    public final void onResume() {
        // Mirrors onPause with a resume event, sent to analytics only when the shared instance
        // exists.
        super.onResume();
        Log.e("PhoneDialer----", "DeclineActOnRsm");

        FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            String eventLabel = "DeclineActOnRsm";
            StringUtils2.logEvent(firebaseAnalytics, eventLabel);
        }

    }
}
