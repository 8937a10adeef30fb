/*
 * Lists the call history of one number, taken from the "number" intent extra. onCreate binds the
 * views into a ResourceHolder and wires the toolbar, the select-all icon and the delete button to
 * CallHistoryClickListener in modes 0, 1 and 2. It then starts CallLogLoader on a background
 * coroutine whose result goes to a CallHistoryCallback. Selection state lives in isSelectionMode,
 * allItems and selectedItems, and updateSelectAllIcon tints the select-all icon from the two
 * lists' sizes.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.AppUtils;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.CallHistoryAdapter;
import com.sytedor.phonecontactscall.CallHistoryCallback;
import com.sytedor.phonecontactscall.CallHistoryClickListener;
import com.sytedor.phonecontactscall.CallLogLoader;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Dispatchers;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import androidx.core.view.ViewCompat;
import com.sytedor.phonecontactscall.InsetsListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.ResourceHolder;
import com.sytedor.phonecontactscall.StringUtils2;

import java.util.ArrayList;

public final class CallHistoryActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer and not changed in this class.
     */
    public static final int defaultState;
    /**
     * Set in onCreate; holds the root, delete button, toolbar, list and select-all icon.
     */
    public ResourceHolder binding;
    /**
     * Not assigned in this class; onPause reads it only after a null check.
     */
    public Dialog dialog;
    /**
     * Starts false; no method in this class changes it.
     */
    public boolean isSelectionMode;
    public CallHistoryAdapter historyAdapter;
    /**
     * allItems and selectedItems start empty; updateSelectAllIcon compares only their sizes.
     */
    public ArrayList allItems = new ArrayList();
    public ArrayList selectedItems = new ArrayList();
    /**
     * Stays empty until onCreate copies the "number" extra into it, and remains empty when that
     * extra is missing.
     */
    public String phoneNumber = "";

    static {
        defaultState = 0;
    }

    /**
     * Tints the select-all icon green when selectedItems has as many entries as allItems, and
     * black otherwise. Only counts are compared: two empty lists give 0 == 0 and a green icon,
     * while 3 selected out of 5 gives black.
     */
    public final void updateSelectAllIcon(ResourceHolder resourceHolder) {
        int size = this.selectedItems.size();
        ArrayList arrayList = this.allItems;
        if (size == arrayList.size()) {
            ((ImageView) resourceHolder.quinary).setColorFilter(ContextCompat.getColor(this, R.color.green));
        } else {
            ((ImageView) resourceHolder.quinary).setColorFilter(ContextCompat.getColor(this, R.color.black));
        }
    }

    /**
     * Logs a pause to Logcat and, when the analytics instance exists, as a Firebase event.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.e("PhoneDialer----", "CallHistoryActOnPus");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "CallHistoryActOnPus");
        }
        Dialog dialog = this.dialog;
        if (dialog != null && dialog != null) {
            dialog.isShowing();
        }
    }

    /**
     * Runs on every resume, including the first one after onCreate, and logs it the same way.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("PhoneDialer----", "CallHistoryActOnRsm");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "CallHistoryActOnRsm");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_call_history, (ViewGroup) null, false);
        // Bind the required views; a missing one ends in the exception below.
        int i = R.id.bottomLinear;
        // bottomLinear and toolbarTitle are only checked for presence; they are not kept in the
        // ResourceHolder.
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottomLinear)) != null) {
            i = R.id.deleteBtn;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.deleteBtn);
            if (linearLayout != null) {
                LinearLayout linearLayout3 = (LinearLayout) inflate;
                i = R.id.materialToolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.materialToolbar);
                if (materialToolbar != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.selectAllIcon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.selectAllIcon);
                        if (imageView != null) {
                            i = R.id.toolbarTitle;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                // Slot order matters: the listeners below read secondary as the
                                // delete button, tertiary as the toolbar and quinary as the
                                // select-all icon.
                                this.binding = new ResourceHolder(linearLayout3, linearLayout, materialToolbar, recyclerView, imageView, 0);
                                setContentView(linearLayout3);
                                View mainView = findViewById(R.id.main);
                                // Insets are applied to the view with id main through
                                // InsetsListener in mode 4.
                                InsetsListener insetsListener = new InsetsListener(4);
                                ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                                ResourceHolder resourceHolder = this.binding;
                                if (resourceHolder != null) {
                                    // A missing extra becomes an empty string, so the number
                                    // passed to the loader is never null and the check below
                                    // passes.
                                    String stringExtra = getIntent().getStringExtra("number");
                                    if (stringExtra == null) {
                                        stringExtra = "";
                                    }
                                    this.phoneNumber = stringExtra;
                                    ((MaterialToolbar) resourceHolder.tertiary).setNavigationOnClickListener(new CallHistoryClickListener(this, resourceHolder, 0));
                                    ((ImageView) resourceHolder.quinary).setOnClickListener(new CallHistoryClickListener(this, resourceHolder, 1));
                                    ((LinearLayout) resourceHolder.secondary).setOnClickListener(new CallHistoryClickListener(this, resourceHolder, 2));
                                    String str = this.phoneNumber;
                                    // This callback, in mode 2 with the same ResourceHolder, is
                                    // handed to the loader; mode 1 is used for back presses below.
                                    CallHistoryCallback callHistoryCallback = new CallHistoryCallback(this, resourceHolder, 2);
                                    AppUtils.checkNotNullParameter(str, "number");
                                    // The job runs in this activity's lifecycle scope on the IO
                                    // dispatcher, so it ends with the activity: the callback it
                                    // is given holds this activity and resourceHolder.
                                    // Load the call log for this number in the background.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CallLogLoader(this, str, callHistoryCallback, null));
                                    Log.e("PhoneDialer----", "CallHistoryActOnCrt");
                                    FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
                                    if (firebaseAnalytics != null) {
                                        StringUtils2.logEvent(firebaseAnalytics, "CallHistoryActOnCrt");
                                    }
                                    // Back presses go to a CallHistoryCallback in mode 1 with the
                                    // same ResourceHolder, registered after the load has been
                                    // launched.
                                    BackPressHelper.addCallback(getOnBackPressedDispatcher(), new CallHistoryCallback(this, resourceHolder, 1));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the failed lookup, for example R.id.selectAllIcon when only that
        // view is missing, so the message names it.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
