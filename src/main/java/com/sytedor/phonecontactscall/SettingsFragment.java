/*
 * Builds the settings screen view by inflating activity_setting, looking up every required child
 * view in turn, and packing them into an ActivityBlockBinding kept in the binding field. It then
 * attaches click listeners to each row and checked-change listeners to each toggle, distinguishing
 * actions by small integer codes passed to shared listener classes. Toggle states are seeded from
 * the "DialerPref" shared preferences before their listeners are attached. The privacy-settings
 * row is shown or hidden from a lazily fetched GoogleMobileAdsConsentManager. If any required view
 * is absent, view creation fails with a NullPointerException naming the missing id.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;

public final class SettingsFragment extends Fragment {
    /**
     * Assigned during onCreateView once every view lookup succeeds; its rootView is what
     * onCreateView returns.
     */
    public ActivityBlockBinding binding;

    /**
     * Fetched lazily on the first onCreateView and reused on later calls, so recreating the view
     * does not look the manager up again.
     */
    public GoogleMobileAdsConsentManager consentManager;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppUtils.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates with a null parent and attachToRoot false, so the returned tree is detached and
        // the fragment manager attaches it; layout params on the root are therefore not resolved
        // against a parent here.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, (ViewGroup) null, false);
        // Holds the id of the view currently being looked up; each step updates it before the
        // lookup, so if a lookup returns null the failure path at the end can report exactly which
        // view was missing.
        int i = R.id.blockListBtn;
        // findChildViewById returns null when no descendant has the id; every following lookup is
        // nested inside the previous success, so execution reaches the binding only when all views
        // exist.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.blockListBtn);
        if (linearLayout != null) {
            i = R.id.callerNameBtn;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.callerNameBtn);
            if (linearLayout2 != null) {
                i = R.id.callerNameToggle;
                ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.callerNameToggle);
                if (toggleButton != null) {
                    i = R.id.declineMsgBtn;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.declineMsgBtn);
                    if (textView != null) {
                        i = R.id.flashBtn;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.flashBtn);
                        if (linearLayout3 != null) {
                            i = R.id.flashToggle;
                            ToggleButton toggleButton2 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.flashToggle);
                            if (toggleButton2 != null) {
                                i = R.id.languageBtn;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.languageBtn);
                                if (linearLayout4 != null) {
                                    // The inflated root itself is the layout's LinearLayout and is
                                    // not looked up by id, so i is not updated for it; the cast
                                    // fails with ClassCastException if the root is another type.
                                    LinearLayout linearLayout5 = (LinearLayout) inflate;
                                    i = R.id.materialToolbar;
                                    // The toolbar and the toolbar title must exist for the screen
                                    // to build, even though neither is passed into the binding
                                    // below.
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.materialToolbar);
                                    if (materialToolbar != null) {
                                        i = R.id.policyBtn;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.policyBtn);
                                        if (textView2 != null) {
                                            i = R.id.policySettingBtn;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.policySettingBtn);
                                            if (textView3 != null) {
                                                i = R.id.rateUsBtn;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateUsBtn);
                                                if (textView4 != null) {
                                                    i = R.id.shareAppBtn;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.shareAppBtn);
                                                    if (textView5 != null) {
                                                        i = R.id.showIdBtn;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.showIdBtn);
                                                        if (linearLayout6 != null) {
                                                            i = R.id.showIdToggle;
                                                            ToggleButton toggleButton3 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.showIdToggle);
                                                            if (toggleButton3 != null) {
                                                                i = R.id.soundBtn;
                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.soundBtn);
                                                                if (linearLayout7 != null) {
                                                                    i = R.id.soundToggle;
                                                                    ToggleButton toggleButton4 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.soundToggle);
                                                                    if (toggleButton4 != null) {
                                                                        i = R.id.themeBtn;
                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.themeBtn);
                                                                        if (linearLayout8 != null) {
                                                                            i = R.id.toolbarTitle;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                                                                            if (textView6 != null) {
                                                                                i = R.id.versionText;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.versionText);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.vibrateBtn;
                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vibrateBtn);
                                                                                    if (linearLayout9 != null) {
                                                                                        i = R.id.vibrateToggle;
                                                                                        ToggleButton toggleButton5 = (ToggleButton) ViewBindings.findChildViewById(inflate, R.id.vibrateToggle);
                                                                                        if (toggleButton5 != null) {
                                                                                            // Arguments are positional and must match the
                                                                                            // ActivityBlockBinding constructor order exactly,
                                                                                            // root first; swapping two views of the same type
                                                                                            // would compile but wire the wrong widgets.
                                                                                            ActivityBlockBinding activityBlockBinding = new ActivityBlockBinding(linearLayout5, linearLayout, linearLayout2, toggleButton, textView, linearLayout3, toggleButton2, linearLayout4, textView2, textView3, textView4, textView5, linearLayout6, toggleButton3, linearLayout7, toggleButton4, linearLayout8, textView7, linearLayout9, toggleButton5);
                                                                                            this.binding = activityBlockBinding;
                                                                                            // Appends a fixed version suffix to the localized
                                                                                            // "version" label.
                                                                                            textView7.setText(getString(R.string.version) + " 2.2");
                                                                                            // requireActivity throws IllegalStateException if
                                                                                            // the fragment is not attached, so this code assumes
                                                                                            // it runs while attached.
                                                                                            androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
                                                                                            // The integer selects which action the shared
                                                                                            // SettingsClickListener performs for this row; codes
                                                                                            // 0 to 5 are spread over the block list, rate,
                                                                                            // share, policy, language and decline-message rows,
                                                                                            // so adding a row needs a new unused code.
                                                                                            linearLayout.setOnClickListener(new SettingsClickListener(requireActivity, 0));
                                                                                            linearLayout4.setOnClickListener(new SettingsClickListener(requireActivity, 4));
                                                                                            // FragmentClickListener takes the fragment as well
                                                                                            // as the activity; code 1 is used for the theme row
                                                                                            // and code 0 for the privacy-settings row further
                                                                                            // down.
                                                                                            linearLayout8.setOnClickListener(new FragmentClickListener(this, requireActivity, 1));
                                                                                            textView.setOnClickListener(new SettingsClickListener(requireActivity, 5));
                                                                                            // SettingsNavListener receives the binding so its
                                                                                            // handler can reach the screen's views; its codes
                                                                                            // map as flash 0, vibrate 1, caller name 2, show id
                                                                                            // 3, sound 4, which is not the same order as the
                                                                                            // toggle listener codes below.
                                                                                            linearLayout2.setOnClickListener(new SettingsNavListener(requireActivity, activityBlockBinding, 2));
                                                                                            linearLayout6.setOnClickListener(new SettingsNavListener(requireActivity, activityBlockBinding, 3));
                                                                                            linearLayout7.setOnClickListener(new SettingsNavListener(requireActivity, activityBlockBinding, 4));
                                                                                            linearLayout3.setOnClickListener(new SettingsNavListener(requireActivity, activityBlockBinding, 0));
                                                                                            linearLayout9.setOnClickListener(new SettingsNavListener(requireActivity, activityBlockBinding, 1));
                                                                                            textView4.setOnClickListener(new SettingsClickListener(requireActivity, 1));
                                                                                            textView5.setOnClickListener(new SettingsClickListener(requireActivity, 2));
                                                                                            textView2.setOnClickListener(new SettingsClickListener(requireActivity, 3));

                                                                                            // Reuses an already fetched consent manager; only
                                                                                            // when the field is still null is the singleton
                                                                                            // looked up from the context and cached.
                                                                                            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.consentManager;
                                                                                            if (googleMobileAdsConsentManager == null) {
                                                                                                Context context = requireContext();
                                                                                                AppUtils.checkNotNullWithMessage(context, "requireContext(...)");
                                                                                                googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(context);
                                                                                                this.consentManager = googleMobileAdsConsentManager;
                                                                                            }
                                                                                            // The privacy-settings row is visible only when the
                                                                                            // consent manager reports privacy options are
                                                                                            // required, and hidden otherwise; the click listener
                                                                                            // is attached either way.
                                                                                            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                                                                                                ActivityUtils.show(textView3);
                                                                                            } else {
                                                                                                ActivityUtils.hide(textView3);
                                                                                            }
                                                                                            textView3.setOnClickListener(new FragmentClickListener(this, requireActivity, 0));
                                                                                            Context context = requireActivity();
                                                                                            AppUtils.checkNotNull(context);
                                                                                            // Android caches SharedPreferences per name within
                                                                                            // the process, so the repeated getSharedPreferences
                                                                                            // calls with "DialerPref" below return the same
                                                                                            // store.
                                                                                            SharedPreferences settingsPrefs = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                                            // Defaults when a key is unset: callerName false,
                                                                                            // showCallerID false, dialPadSound true, ledFlash
                                                                                            // false, vibrateOnCall true; changing a default here
                                                                                            // changes what a fresh install shows.
                                                                                            toggleButton.setChecked(settingsPrefs.getBoolean("callerName", false));
                                                                                            SharedPreferences settingsPrefs1 = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                                            toggleButton3.setChecked(settingsPrefs1.getBoolean("showCallerID", false));
                                                                                            SharedPreferences settingsPrefs2 = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                                            toggleButton4.setChecked(settingsPrefs2.getBoolean("dialPadSound", true));
                                                                                            SharedPreferences settingsPrefs3 = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                                            toggleButton2.setChecked(settingsPrefs3.getBoolean("ledFlash", false));
                                                                                            SharedPreferences settingsPrefs4 = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                                            toggleButton5.setChecked(settingsPrefs4.getBoolean("vibrateOnCall", true));
                                                                                            // Checked-change listeners are attached only after
                                                                                            // every toggle has been seeded, because setChecked
                                                                                            // fires an attached listener; reversing the order
                                                                                            // would run each handler once with the stored value
                                                                                            // during view creation.
                                                                                            androidx.fragment.app.FragmentActivity requireActivity2 = requireActivity();
                                                                                            // Toggle listener codes map as caller name 0, show
                                                                                            // id 1, sound 2, flash 3, vibrate 4.
                                                                                            toggleButton.setOnCheckedChangeListener(new SettingToggleListener(requireActivity2, activityBlockBinding, 0));
                                                                                            toggleButton3.setOnCheckedChangeListener(new SettingToggleListener(requireActivity2, activityBlockBinding, 1));
                                                                                            toggleButton4.setOnCheckedChangeListener(new SettingToggleListener(requireActivity2, activityBlockBinding, 2));
                                                                                            toggleButton2.setOnCheckedChangeListener(new SettingToggleListener(requireActivity2, activityBlockBinding, 3));
                                                                                            toggleButton5.setOnCheckedChangeListener(new SettingToggleListener(requireActivity2, activityBlockBinding, 4));
                                                                                            Log.e("PhoneDialer----", "SettingActOnCrt");
                                                                                            // The shared analytics instance may still be null,
                                                                                            // in which case the creation event is only written
                                                                                            // to the log.
                                                                                            FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                                                                                            if (firebaseAnalytics != null) {
                                                                                                StringUtils2.logEvent(firebaseAnalytics, "SettingActOnCrt");
                                                                                            }
                                                                                            ActivityBlockBinding activityBlockBinding2 = this.binding;
                                                                                            // binding was assigned just above, so this returns
                                                                                            // the inflated root in practice; the null branch
                                                                                            // only guards against the field being cleared.
                                                                                            return activityBlockBinding2 != null ? (LinearLayout) activityBlockBinding2.rootView : null;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; i holds that view's id, for example
        // R.id.flashToggle if that toggle is missing, and getResourceName converts it to its full
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
