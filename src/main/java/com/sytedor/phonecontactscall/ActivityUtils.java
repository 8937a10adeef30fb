/*
 * Most helpers here are one-line aliases that forward to a single core method, such as show, hide,
 * showDialog, startActivity, wrapContext, runInBackground or isAtLeastQ, so a change to the core
 * changes each alias with it. The only static state is the permission list and the counter that
 * names permission launchers; everything else works from the context passed in. Permission answers
 * and background results come back through AddDataResultCallback or ResultCallback, and background
 * work is given as an ActionCallback.
 */
package com.sytedor.phonecontactscall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.telecom.TelecomManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.sytedor.phonecontactscall.models.SIMCardAccount;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Static helpers shared by the screens: dialogs, toasts, view visibility, permissions, the default
 * dialer, activity starts, the app language and background work. Several names stand for one
 * helper because the call sites use them all.
 */
public final class ActivityUtils {
    /**
     * The permissions the app needs to work as the dialer, as SetDefaultActivity requests them.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.SEND_SMS
    };

    // Keys of the one-off permission launchers, so two pending requests never share one.
    private static final AtomicInteger permissionRequests = new AtomicInteger();

    /**
     * The private constructor leaves only the static members to use.
     */
    private ActivityUtils() {
    }

    /**
     * A null dialog is skipped, so callers can pass a reference that was never created.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Same as showDialog, including the null skip.
     */
    public static void showSafely(Dialog dialog) {
        showDialog(dialog);
    }

    /**
     * A null dialog is skipped, as in showDialog.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void dismissSafely(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * A progress spinner on a transparent, non-cancelable dialog. It is returned unshown.
     */
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // Not cancelable, so neither the back key nor a tap outside closes it; whoever shows it
        // must dismiss it, for example with dismissDialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // When the dialog has no window, the background is left as the theme sets it.
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window);
        }
        // The whole content is one default ProgressBar, which is an indeterminate spinner.
        dialog.setContentView(new ProgressBar(activity));
        return dialog;
    }

    public static void showToast(Context context, int resId) {
        // resId must name a string resource; makeText resolves it through the context's resources.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space. A null view is
        // skipped.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void hideIndicator(View view) {
        hide(view);
    }

    public static void hideProgressIndicator(View view) {
        hide(view);
    }

    public static void show(View view) {
        // A null view is skipped, as in hide.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void showView(View view) {
        show(view);
    }

    public static void showIndicator(View view) {
        show(view);
    }

    public static void showProgressIndicator(View view) {
        show(view);
    }

    public static void setImageResource(ImageView[] imageViews, int resId) {
        // Each element must be non-null. For example, three star views and one drawable id set all
        // three to that drawable.
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(resId);
        }
    }

    public static void setStarIcons(ImageView[] imageViews, int resId) {
        setImageResource(imageViews, resId);
    }

    /**
     * Gives the view the theme's borderless ripple as its background.
     */
    public static void applyRipple(View view) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, theme references are followed through to the drawable id. If the
        // theme lacks the attribute, resourceId stays 0, and setBackgroundResource(0) removes the
        // background.
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);
        view.setBackgroundResource(value.resourceId);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view only supplies its window token, so any view attached to that window works.
            // Flag 0 adds no hide conditions.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRequiredPermissions(Context context) {
        // Returns false at the first missing entry, so true needs all seven permissions granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context) {
        return hasRequiredPermissions(context);
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12; before that it is always held.
     */
    public static boolean hasBluetoothPermission(Context context) {
        // Build.VERSION_CODES.S is API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    /**
     * The callback gets Boolean.TRUE at once when the permission is held. Otherwise an activity
     * asks the user and the callback gets the answer; any other context gets Boolean.FALSE.
     */
    public static void requestPermission(Context context, String permission, AddDataResultCallback callback) {
        if (hasPermission(context, permission)) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // Only a ComponentActivity has the result registry needed to ask, so a service or
        // application context answers false without prompting.
        if (!(context instanceof ComponentActivity)) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        // A one-element array lets the callback lambda reach the launcher, which is assigned only
        // after register returns.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        // The key differs on each request, e.g. permission_request_0 and then
        // permission_request_1, so overlapping requests get separate launchers. This register has
        // no LifecycleOwner, so the registration lasts until it is unregistered by hand.
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permission_request_" + permissionRequests.getAndIncrement(),
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    // Unregistering before passing on the answer frees the key and callback, so
                    // the registry keeps nothing after the single result.
                    launcher[0].unregister();
                    callback.invoke(granted);
                });
        launcher[0].launch(permission);
    }

    public static boolean isDefaultDialer(Context context) {
        // When no default dialer is reported (null), equals returns false instead of throwing.
        return context.getPackageName().equals(getTelecomManager(context).getDefaultDialerPackage());
    }

    public static boolean isAtLeastQ() {
        // Build.VERSION_CODES.Q is API 29, the first level with RoleManager's dialer role.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isRoleManagerSupported() {
        return isAtLeastQ();
    }

    public static boolean supportsRoles() {
        return isAtLeastQ();
    }

    public static boolean supportsRoleManager() {
        return isAtLeastQ();
    }

    /**
     * Call.Details reports the call direction from Android 10.
     */
    public static boolean isCallDirectionSupported() {
        return isAtLeastQ();
    }

    /**
     * Whether the app's DialerActivity may receive the explicit call intents: only while the app
     * is the default phone app, as DialerActivity places calls only then, and unless the component
     * has been disabled.
     */
    public static boolean isDialerActivityEnabled(Context context) {
        // The activity is named by a string, so renaming or moving DialerActivity also needs this
        // string changed. Both the DEFAULT and ENABLED states pass the check; only an explicit
        // DISABLED fails it.
        ComponentName component = new ComponentName(context.getPackageName(), "com.sytedor.phonecontactscall.ui.activity.DialerActivity");
        return isDefaultDialer(context) && context.getPackageManager().getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    /**
     * Asks to become the default dialer: the dialer role where RoleManager exists, else the telecom
     * change-default-dialer screen.
     */
    public static void requestDefaultDialer(Activity activity) {
        Intent intent;
        if (isRoleManagerSupported()) {
            intent = activity.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            // Before Q, the app's own package is passed as the dialer to switch to.
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        }
        try {
            // Request code 0 identifies this request in the activity's onActivityResult. Any
            // exception, such as no activity handling the intent, is printed and the request is
            // dropped.
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TelecomManager getTelecomManager(Context context) {
        // These are typed wrappers over getSystemService and add no null check of their own.
        return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    public static PowerManager getPowerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Starts cls with the extras, when there are any.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // A null bundle is skipped, so no empty extras are attached to the explicit intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Exceptions from this start propagate to the caller, unlike in startActivitySafely.
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle extras) {
        // Like the other aliases below, this behaves exactly as startActivity.
        startActivity(context, cls, extras);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras);
    }

    public static void navigateTo(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras);
    }

    /**
     * A missing handler or a refused start is printed and otherwise ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            // Catching Exception covers ActivityNotFoundException and SecurityException alike.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns base with the saved app language ("DialerPref" / "dialerLanguageCode", default "en"),
     * which also becomes the default locale.
     */
    public static Context wrapContext(Context base) {
        // The preference is read on every call, so a newly saved code applies to each context
        // wrapped after the save.
        String languageCode = base.getSharedPreferences("DialerPref", Context.MODE_PRIVATE).getString("dialerLanguageCode", "en");
        // Only a language is set, with no country, so "en" gives a locale with no region.
        Locale locale = new Locale(languageCode);
        // setDefault changes the locale for the whole process, so formatting elsewhere in the app
        // follows it as well as this context.
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs, and base's own
        // configuration is left untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // base itself is not changed; only the returned context carries the new locale, so callers
        // must use the result.
        return base.createConfigurationContext(configuration);
    }

    public static Context wrapLocaleContext(Context base) {
        return wrapContext(base);
    }

    public static Context wrapBaseContext(Context base) {
        return wrapContext(base);
    }

    public static Context updateLocale(Context base) {
        return wrapContext(base);
    }

    /**
     * The SIM chooser: one row per SIM, each placing the call through its account.
     */
    public static void showAccountPicker(Activity activity, ArrayList accounts, String number) {
        // Inflated with no parent, so the dialog's content view supplies the container.
        View view = activity.getLayoutInflater().inflate(R.layout.sim_chooser_dialog, null, false);
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window);
        }
        dialog.setContentView(view);
        // One choice object is handed to both SIM listeners and the cancel and OK handlers, so all
        // four share its state.
        RatingState choice = new RatingState();
        TextView sim1Text = view.findViewById(R.id.sim1Text);
        TextView sim2Text = view.findViewById(R.id.sim2Text);
        // accounts must hold at least one SIMCardAccount, since get(0) is read without a size
        // check.
        sim1Text.setText(simLabel((SIMCardAccount) accounts.get(0)));
        sim1Text.setOnClickListener(new SimAccountSelectListener(choice, dialog, activity, number, accounts, 0));
        // With one SIM the second row is hidden. Entries past index 1 are never shown, e.g. three
        // accounts show only the first two.
        if (accounts.size() > 1) {
            sim2Text.setText(simLabel((SIMCardAccount) accounts.get(1)));
            sim2Text.setOnClickListener(new SimAccountSelectListener(choice, dialog, activity, number, accounts, 1));
        } else {
            hide(sim2Text);
        }
        // ClickHandler2 kind 10 is built with the dialog for cancel; kind 11 is built with the
        // activity for OK.
        view.findViewById(R.id.cancelText).setOnClickListener(new ClickHandler2(10, choice, dialog));
        view.findViewById(R.id.okText).setOnClickListener(new ClickHandler2(11, choice, activity));
        showDialog(dialog);
    }

    public static void showSimChooser(Activity activity, ArrayList accounts, String number) {
        showAccountPicker(activity, accounts, number);
    }

    private static String simLabel(SIMCardAccount account) {
        // An empty number gives just the label; otherwise the number goes on a second line under
        // the label.
        if (account.getPhoneNumber().isEmpty()) {
            return account.getLabel();
        }
        return account.getLabel() + "\n" + account.getPhoneNumber();
    }

    /**
     * Called on the main thread, the task runs on a new thread; elsewhere it runs at once.
     */
    public static void runInBackground(ActionCallback task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Each main-thread call starts its own thread, with no pool and no ordering between
            // tasks. The task's return value is discarded on both paths.
            new Thread(task::invoke).start();
        } else {
            task.invoke();
        }
    }

    /**
     * Like the aliases below, this only forwards to runInBackground.
     */
    public static void runTask(ActionCallback task) {
        runInBackground(task);
    }

    public static void runAction(ActionCallback task) {
        runInBackground(task);
    }

    public static void execute(ActionCallback task) {
        runInBackground(task);
    }

    public static void launch(ActionCallback task) {
        runInBackground(task);
    }

    public static void runAsync(ActionCallback task) {
        runInBackground(task);
    }

    /**
     * In scope: onPreExecute on the main thread, doInBackground on the IO dispatcher, then
     * onPostExecute with its result on the main thread. Cancelling the scope drops what is left.
     */
    public static void executeAsyncTask(CoroutineScope scope, ActionCallback onPreExecute, ActionCallback doInBackground, AddDataResultCallback onPostExecute) {
        // The method reference adapts the callback to a Consumer, so both overloads share one
        // launch path.
        launchTask(scope, onPreExecute, doInBackground, onPostExecute::invoke);
    }

    public static void runAsync(CoroutineScope scope, ActionCallback onPreExecute, ActionCallback doInBackground, ResultCallback onPostExecute) {
        launchTask(scope, onPreExecute, doInBackground, onPostExecute::invoke);
    }

    private static void launchTask(CoroutineScope scope, ActionCallback onPreExecute, ActionCallback doInBackground, Consumer<Object> onPostExecute) {
        // Nesting the launches orders the steps: the IO launch is issued only after onPreExecute
        // has returned, and the main-thread launch only after doInBackground has returned.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (mainScope, preContinuation) -> {
            onPreExecute.invoke();
            BuildersKt.launch(mainScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (ioScope, backgroundContinuation) -> {
                // doInBackground is a plain blocking call, so it holds an IO dispatcher thread
                // until it returns. Its result, null included, is captured here and passed
                // unchanged to the post step.
                Object result = doInBackground.invoke();
                BuildersKt.launch(ioScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (resultScope, postContinuation) -> {
                    onPostExecute.accept(result);
                    // Each block ends by returning Unit.INSTANCE, the value a Kotlin coroutine
                    // block that yields nothing must return.
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
