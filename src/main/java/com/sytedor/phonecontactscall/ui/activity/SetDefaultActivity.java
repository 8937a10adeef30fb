/*
 * Runs a screen with a default button, a cancel button and a privacy-policy link, and turns
 * permission results into either a move to MainActivity or a permission dialog. onCreate binds the
 * three views by id, then wires click, inset and back-press handlers, logs an analytics event and
 * starts ad-consent gathering. For request code 100, onRequestPermissionsResult moves on once the
 * first seven results are granted. Otherwise it calls showPermissionDialog, which either offers
 * the settings screen (see openAppSettings) or asks again. Button clicks and launcher results are
 * handled by helper objects that take this activity and an index that picks their behaviour.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.ButtonClickListener;
import com.sytedor.phonecontactscall.ClickHandler2;
import com.sytedor.phonecontactscall.ActionCallback;
import com.sytedor.phonecontactscall.ActivityBackPressHandler;
import androidx.activity.result.contract.ActivityResultContracts;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.AppUtils;
import com.sytedor.phonecontactscall.BackPressHelper;
import com.sytedor.phonecontactscall.ContactBinding;
import androidx.core.content.ContextCompat;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import com.sytedor.phonecontactscall.HtmlUtils;
import com.sytedor.phonecontactscall.IndexedCallback;
import androidx.core.view.ViewCompat;
import com.sytedor.phonecontactscall.LauncherResultCallback;
import com.sytedor.phonecontactscall.PermissionResultCallback;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.ResourceHolder;
import androidx.activity.result.ActivityResultLauncher;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.WindowHelper;
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager;


public final class SetDefaultActivity extends BaseActivity {
    /**
     * Set in onCreate only after all three child views are found: secondary is the default button,
     * tertiary the cancel button, quinary the policy text, and both primary and quaternary hold
     * the root.
     */
    public ResourceHolder binding;
    /**
     * Holds the dialog most recently built by showPermissionDialog; each call replaces it with a
     * new Dialog.
     */
    public Dialog permissionDialog;
    /**
     * Read from the launching intent's "isFromOpen" extra, defaulting to false, and passed on to
     * MainActivity once the permissions are granted.
     */
    public boolean isFromOpen;
    public GoogleMobileAdsConsentManager consentManager;
    /**
     * Result launchers must be registered before the activity reaches STARTED, so both are created
     * as field initializers; each result goes to LauncherResultCallback with index 0 or 1.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherResultCallback(this, 0));
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherResultCallback(this, 1));

    /**
     * Shows the appropriate permission dialog based on whether permissions need to be enabled in
     * settings or can be requested directly.
     *
     * @param act Activity that hosts the dialog
     * @param openSettings Whether to show settings dialog instead of permission request
     * @param action Callback to execute after dialog actions
     */
    public final void showPermissionDialog(final Activity act, final boolean openSettings, final ActionCallback action) {
        // A new dialog layout is inflated on every call, so no view state carries over from an
        // earlier dialog.
        final ContactBinding dialogb = ContactBinding.inflate(act.getLayoutInflater());

        // openSettings selects both texts, the settings message with a "setting" button or the
        // direct-request message with an "allow" button.
        final String msg = openSettings ? act.getString(R.string.permission_content) :
                act.getString(R.string.permission_content_1);
        ((TextView) dialogb.titleText).setText(msg);
        final String allow = openSettings ? act.getString(R.string.setting) : act.getString(R.string.allow);

        ((TextView) dialogb.actionButton).setText(allow);

        // Made non-cancelable, so back presses and outside taps do not dismiss it and only its two
        // buttons can close it.
        permissionDialog = new Dialog(act, R.style.DialogTheme);
        permissionDialog.setCancelable(false);
        Window p = permissionDialog.getWindow();
        if (p != null) {
            WindowHelper.setBackgroundColor(FLAG_NONE, p);
        }

        permissionDialog.setContentView((LinearLayout) dialogb.root);
        ActivityUtils.showDialog(permissionDialog);

        ((TextView) dialogb.cancelButton).setOnClickListener(new ButtonClickListener(this,2));

        ((TextView) dialogb.actionButton).setOnClickListener(new ClickHandler2(15,this,action));
    }

    /**
     * Opens the application settings screen.
     */
    public final void openAppSettings() {
        // This action opens the system details page for one app, and the data URI names that app,
        // here package:<this package name>.
        final String act_SettingApp= "android.settings.APPLICATION_DETAILS_SETTINGS";
        final Intent intent = new Intent(act_SettingApp);
        final Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        // Launched through settingsLauncher so that returning from settings delivers a result to
        // LauncherResultCallback index 0.
        settingsLauncher.launch(intent);
    }

    public static final int FLAG_NONE = 0;

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is wrapped before super receives it, so the activity's resources and
        // configuration come from the wrapped context.
        AppUtils.checkParameterIsNotNull(context, "base");
        super.attachBaseContext(ActivityUtils.wrapContext(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is turned on before any content is set; the insets listener registered
        // below then adjusts the root.
        EdgeToEdgeHelper.enableEdgeToEdge(this);

        // Bind the layout's views by id; a missing view ends in the exception below.
        View view = getLayoutInflater().inflate(R.layout.activity_set_default, null, false);
        // id tracks the lookup in progress, so the exception names the first missing view; for
        // example, if cancelBtn is found and defaultBtn is not, id is still defaultBtn when the
        // loop of checks falls through.
        int id = R.id.cancelBtn;
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancelBtn);
        if (cancelBtn != null) {
            id = R.id.defaultBtn;
            LinearLayout defaultBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.defaultBtn);
            if (defaultBtn != null) {
                // The inflated layout's root must be a LinearLayout; it is passed twice to the
                // holder, as both root and the inset target.
                LinearLayout root = (LinearLayout) view;
                TextView policyText = (TextView) ViewBindings.findChildViewById(view, R.id.policyText);
                if (policyText != null) {
                    binding = new ResourceHolder(root, cancelBtn, defaultBtn, root, policyText);

                    setContentView(root);

                    ResourceHolder b = binding;
                    if (b != null) {
                        IndexedCallback callback = new IndexedCallback(22);
                        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) b.quaternary, callback);

                        isFromOpen = getIntent().getBooleanExtra("isFromOpen", false);

                        ((LinearLayout) b.secondary).setOnClickListener(new ButtonClickListener(this,0));

                        ((TextView) b.tertiary).setOnClickListener(new ButtonClickListener(this,1));

                        // Builds two font spans: plain policy text and an underlined link,
                        // separated by two spaces. Each colour is concatenated as its decimal int
                        // value.
                        String data = "<font color=" + ContextCompat.getColor(this, R.color.black) + ">" + getString(R.string.policy_1) + "</font>  <font color=" +
                                ContextCompat.getColor(this, R.color.green) +
                                "><u><a href=https://dialer-policy.example/home>" +
                                getString(R.string.privacy_policy) +
                                "</a></u></font>";
                        Spanned textdata = HtmlUtils.fromHtml(data, 0);
                        TextView policy = (TextView) b.quinary;
                        policy.setText(textdata);
                        // Without LinkMovementMethod the anchor would render but taps would not
                        // open the link.
                        policy.setMovementMethod(LinkMovementMethod.getInstance());

                        Log.e("PhoneDialer----", "SetDefaultActOnCrt") ;
                        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
                        // Analytics may not be initialized yet, so the event is logged only when
                        // the shared instance exists.
                        if(analytics!=null)
                            StringUtils2.logEvent(analytics , "SetDefaultActOnCrt");

                        // The consent manager is fetched once and kept; gatherConsent reports back
                        // through IndexedCallback 23.
                        if(consentManager == null)
                            consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
                        consentManager.gatherConsent(SetDefaultActivity.this,new IndexedCallback(23));
                        BackPressHelper.addBackPressCallback(this.getOnBackPressedDispatcher(),new ActivityBackPressHandler(this, 8));
                    }
                    // Returning here skips the exception, which is reached only when a view lookup
                    // fails.
                    return;
                }
                // Reached only when policyText is missing after both buttons were found.
                id = R.id.policyText;
            }
        }
        // getResourceName gives the full package-qualified id name, which makes the crash message
        // point at the exact view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("PhoneDialer----", "SetDefaultActOnPus") ;
        final FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if(analytics!=null)
            StringUtils2.logEvent(analytics , "SetDefaultActOnPus");
        Dialog e = permissionDialog;
        if(this.permissionDialog != null && e != null)
            e.isShowing();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppUtils.checkParameterIsNotNull(permissions, "permissions");
        AppUtils.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 100 are acted on; any other code passes through super and
        // nothing more.
        final int PERMISSION_REQUEST_CODE = 100;

        if(requestCode == PERMISSION_REQUEST_CODE) {
             int[] str = grantResults;
            // An empty result array means the request was interrupted, so no decision is made.
            if(((str).length == 0)) {
                return;
            }

            // 0 equals PackageManager.PERMISSION_GRANTED, and all of the first seven results, in
            // request order, must be granted to continue.
            if(((str)[0] == 0) && str[1] == 0 && grantResults[2] == 0 && grantResults[3] == 0 && grantResults[4] == 0 && grantResults[5] == 0 &&
                    grantResults[6] == 0) {
                Bundle isfrom = new Bundle();
                isfrom.putBoolean("isFromOpen", isFromOpen);
                // isFromOpen is forwarded so MainActivity sees the same flag this screen was
                // opened with.
                ActivityUtils.startActivityWithBundle(this, MainActivity.class, isfrom);
                // finish removes this screen from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }else {
                // A false rationale result for a denied permission usually means the system will
                // no longer show the request dialog, for example after "don't ask again".
                boolean startRead= shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
                boolean startcall= shouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG);
                    boolean startContact= shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);

                    boolean startPhone= shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                    boolean startContacta= shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS);
                    boolean startWrite= shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALL_LOG);
                    boolean start= shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS);
                // Only when none of the seven permissions would show a rationale does the dialog
                // offer the settings route; if any one would, a direct re-request is offered.
                if (!startRead && !startcall&& !startContact
                        && !startPhone&& !startContacta && !startWrite && !start){

                    // The settings variant uses PermissionResultCallback index 0; the re-request
                    // variant below uses index 1.
                    showPermissionDialog(this,true, new PermissionResultCallback(this, 0));
                }else {
                    showPermissionDialog(this,false, new PermissionResultCallback(this, 1));
                }
            }
        }
    }
}
