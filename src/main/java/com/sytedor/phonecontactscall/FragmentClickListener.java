/*
 * A click listener for a settings screen whose action code picks one of two flows. Code 0 gets the
 * fragment's consent manager, fetching and caching it on first use, and shows the privacy options
 * form. Any other code makes sure the shared NumberListCallback exists. It then inflates and
 * checks the theme dialog layout, shows it in a bottom sheet and pre-checks the radio button for
 * the stored theme. Finally it gives the done button a listener that shares the selection holder.
 * Both flows need a non-null host activity at click time.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;
import kotlin.jvm.internal.Ref;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the privacy options form, and every other value opens
     * the theme picker.
     */
    public final int action;
    /**
     * Checked for null only when a click happens, not in the constructor.
     */
    public final FragmentActivity host;
    public final SettingsFragment fragment;

    public FragmentClickListener(SettingsFragment settingsFragment, FragmentActivity fragmentActivity, int i) {
        this.action = i;
        this.fragment = settingsFragment;
        this.host = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = settingsFragment.consentManager;
                // The first click fetches a manager for the fragment's context and stores it back
                // on the fragment, so later clicks reuse that object.
                if (googleMobileAdsConsentManager2 == null) {
                    GoogleMobileAdsConsentManager.Companion companion = GoogleMobileAdsConsentManager.Companion;
                    Context requireContext = settingsFragment.requireContext();
                    AppUtils.checkNotNullWithMessage(requireContext, "requireContext(...)");
                    googleMobileAdsConsentManager = companion.getInstance(requireContext);
                    settingsFragment.consentManager = googleMobileAdsConsentManager;
                } else {
                    googleMobileAdsConsentManager = googleMobileAdsConsentManager2;
                }
                FragmentActivity hostActivity = this.host;
                AppUtils.checkNotNull(hostActivity);
                googleMobileAdsConsentManager.showPrivacyOptionsForm(hostActivity, new ConsentDismissListener(hostActivity, 1));
                break;
            default:
                // Handles every action code other than 0.
                SettingsFragment settingsFragment2 = this.fragment;
                Activity activity = this.host;
                AppUtils.checkNotNull(activity);
                settingsFragment2.getClass();
                Object defaultSettings = NumberListCallback.DEFAULT_SETTINGS;
                Application application = activity.getApplication();
                AppUtils.checkNotNullWithMessage(application, "getApplication(...)");
                // Lazily create the shared instance
                NumberListCallback numberListCallback = NumberListCallback.instance;
                if (numberListCallback == null) {
                    // The new instance is built and published through the static field while a
                    // lock on NumberListCallback.DEFAULT_SETTINGS is held.
                    synchronized (defaultSettings) {
                        numberListCallback = new NumberListCallback(application, 1);
                        NumberListCallback.instance = numberListCallback;
                    }
                }
                LayoutInflater layoutInflater = settingsFragment2.getLayoutInflater();
                Object currentTheme = null;
                // Inflated with no parent, so the root view can be handed straight to the bottom
                // sheet as its content.
                View inflate = layoutInflater.inflate(R.layout.theme_dialog, null, false);
                // i always holds the ID being looked up. The checks run in order: darkRadio,
                // doneBtn, lightRadio, radioGroup, systemRadio. If one fails, the exception below
                // names that ID.
                int i = R.id.darkRadio;
                // The radio buttons are only checked for presence here, because they are later
                // selected by ID through radioGroup.check.
                if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.darkRadio) != null) {
                    i = R.id.doneBtn;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.doneBtn);
                    if (linearLayout2 != null) {
                        i = R.id.lightRadio;
                        if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.lightRadio) != null) {
                            i = R.id.radioGroup;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.radioGroup);
                            if (radioGroup != null) {
                                i = R.id.systemRadio;
                                if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.systemRadio) != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws.
                                    LinearLayout rootLayout = (LinearLayout) inflate;
                                    MailListCallback mailListCallback = new MailListCallback(rootLayout, linearLayout2, radioGroup);
                                    // Each click creates a new dialog and replaces the fragment's
                                    // previous reference.
                                    settingsFragment2.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
                                    Window window = settingsFragment2.bottomSheetDialog.getWindow();
                                    if (window != null) {
                                        // Color 0 is fully transparent in ARGB, so the window
                                        // draws no background of its own behind the sheet content.
                                        WindowHelper.setBackgroundColor(0, window);
                                    }
                                    settingsFragment2.bottomSheetDialog.setContentView(rootLayout);
                                    ActivityUtils.showDialog(settingsFragment2.bottomSheetDialog);
                                    Ref.ObjectRef numberRef = new Ref.ObjectRef();
                                    // When no theme value is held,
                                    // currentTheme stays null and no radio button is pre-checked.
                                    Object value = ((ThemeSetting) numberListCallback.themeSetting).currentValue;
                                    if (value != null) {
                                        currentTheme = value;
                                    }
                                    // The selection sits in an ObjectRef, so the done-button
                                    // listener works on the same holder.
                                    numberRef.element = currentTheme;
                                    Object obj = numberRef.element;
                                    if (obj != null) {
                                        // The switch matches on hashCode and then confirms with
                                        // equals, so only the exact strings SYSTEM, DARK and LIGHT
                                        // check a button. Any other string, even one with a
                                        // colliding hash, leaves every button unchecked.
                                        switch (((String) obj).hashCode()) {
                                            case -1833998801:
                                                if (((String) obj).equals("SYSTEM")) {
                                                    radioGroup.check(R.id.systemRadio);
                                                    break;
                                                }
                                                break;
                                            case 2090870:
                                                if (((String) obj).equals("DARK")) {
                                                    radioGroup.check(R.id.darkRadio);
                                                    break;
                                                }
                                                break;
                                            case 72432886:
                                                if (((String) obj).equals("LIGHT")) {
                                                    radioGroup.check(R.id.lightRadio);
                                                    break;
                                                }
                                                break;
                                        }
                                    }
                                    // The done button's SheetClickListener receives the binding,
                                    // the same ObjectRef, the shared NumberListCallback and the
                                    // fragment, along with the code 2.
                                    linearLayout2.setOnClickListener(new SheetClickListener(mailListCallback, numberRef, numberListCallback, settingsFragment2, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returns null. The message uses the
                // resource name of the ID left in i, so a layout missing doneBtn reports the entry
                // name of doneBtn.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
