/*
 * Robolectric tests drive MainActivity through setup, back presses, permission results and Play
 * Store callbacks, then read the fragments, dialogs, toasts and started intents that result. Two
 * Robolectric shadows make AppUpdateManagerFactory and ReviewManagerFactory return managers the
 * test controls. Their state lives in static fields, which setUp resets before each test together
 * with the static flags of MainActivity, DialerFragment and DialerGlobConstants. Most tests launch
 * through start, which runs the full lifecycle and then advances the main looper one second, so
 * posted and delayed work has run before any assertion.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.testing.TestWorkerBuilder;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.sytedor.phonecontactscall.CallDetailsFragment;
import com.sytedor.phonecontactscall.ContactsFragment;
import com.sytedor.phonecontactscall.DialerFragment;
import com.sytedor.phonecontactscall.FavoriteFragment;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.SettingsFragment;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.helpers.receiver.CallLogNotificationsWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;

/** Main screen: tabs, tel: links, the missed-call launch, exit, notification sheets, update and review. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.PlayUpdates.class, MainActivityTest.PlayReviews.class})
public class MainActivityTest {
    /** The Play Store's update service, as the test sets it up. */
    static FakeAppUpdateManager updates;
    /** Review flows the Play Store was asked to show. */
    static int reviewFlowsShown;

    // While the @Config shadows list names this class, Robolectric routes
    // AppUpdateManagerFactory.create here, so the activity receives the manager held in updates,
    // which each test drives directly.
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayUpdates {
        @Implementation
        public static AppUpdateManager create(Context context) {
            // The static field must be set before the activity is built; setUp does this with a
            // new manager for every test.
            return updates;
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class PlayReviews {
        @Implementation
        public static ReviewManager create(Context context) {
            // Each create returns a new review manager that adds one to the static
            // reviewFlowsShown before running the normal launchReviewFlow, so tests can count how
            // many reviews the activity asked for.
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    reviewFlowsShown++;
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    private Application app;

    @Before
    public void setUp() {
        // The static resets below are needed because these fields outlive a single activity and
        // would otherwise carry a typed number, a review flag or an exit-ads setting from one test
        // into the next.
        app = TestPhone.setUp();
        // Notifications are not allowed yet: the main screen asks for them.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        updates = new FakeAppUpdateManager(app);
        reviewFlowsShown = 0;
        DialerFragment.numberBuilder.setLength(0);
        MainActivity.isReviewPending = false;
        MainActivity.isReviewTriggered = false;
        // With "yes", a back press on an empty keypad leads to the exit sheet; the rating tests
        // set "no" before starting the activity.
        DialerGlobConstants.isExitAdsShow = "yes";
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private MainActivity start(Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible; idle(1)
        // then runs the tasks it posted, including ones delayed by up to a second.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        // idleFor moves the paused main looper's clock forward by the given time and runs each
        // task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Fragment shownPage(MainActivity activity) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // with default ids is the position, so this returns the fragment of the page on screen.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.viewpager.getCurrentItem());
    }

    private static String dialerText(MainActivity activity) {
        // The keypad page sits at position 1 and is therefore tagged "f1"; this returns the text
        // of its number field.
        DialerFragment dialer = (DialerFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        return ((EditText) dialer.binding.numberEdtTxt).getText().toString();
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity activity = start(new Intent());
        // A plain intent starts on the dialer page.
        assertTrue(shownPage(activity) instanceof DialerFragment);

        // Each bottom-navigation item is paired with the page it must show; dialer comes last, so
        // the loop also checks the switch back from settings.
        int[] items = {R.id.calls, R.id.contacts, R.id.favorites, R.id.settings, R.id.dialer};
        Class<?>[] pages = {CallDetailsFragment.class, ContactsFragment.class, FavoriteFragment.class,
                SettingsFragment.class, DialerFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.binding.bottomNavigation.setSelectedItemId(items[i]);
            idle(1);
            assertEquals(pages[i], shownPage(activity).getClass());
        }
    }

    @Test
    public void telLinkOpensDialerWithTheNumber() {
        // %2B is the URL-encoded plus sign, so the keypad is expected to show the decoded
        // "+15550100".
        MainActivity activity = start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:%2B15550100")));

        assertEquals(R.id.dialer, activity.binding.bottomNavigation.getSelectedItemId());
        assertEquals("+15550100", dialerText(activity));
    }

    @Test
    @Config(qualifiers = "night")
    public void keypadTitleReadsOnTheDarkTheme() {
        MainActivity activity = start(new Intent());

        View page = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        TextView title = (TextView) ((ViewGroup) page.findViewById(R.id.materialToolbar)).getChildAt(0);
        assertEquals("Keypad", title.getText().toString());
        // 4.5:1 is the WCAG AA minimum contrast for normal text. The title colour is measured
        // against the colour of the page background's ColorDrawable under the night qualifier.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), ((ColorDrawable) page.getBackground()).getColor()) > 4.5);
    }

    @Test
    public void missedCallNotificationOpensCallsTab() {
        // Given this input, the worker posts a missed-call notification; calling doWork runs it on
        // the test thread instead of through WorkManager.
        Data input = new Data.Builder().putString("M_EXTRA_ACTION", "UPDATE_MISSED_CALL_NOTIFICATIONS")
                .putInt("MISSED_CALL_COUNT", 1).putString("MISSED_CALL_NUMBER", "5550100").build();
        TestWorkerBuilder.from(app, CallLogNotificationsWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(input).build().doWork();
        // get(0) takes the first notification posted, which the test expects to be the missed-call
        // one.
        Notification missed = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // Launching with the intent saved inside the notification's PendingIntent reproduces a tap
        // on the notification.
        MainActivity activity = start(shadowOf(missed.contentIntent).getSavedIntent());

        assertTrue(shownPage(activity) instanceof CallDetailsFragment);
        assertEquals(R.id.calls, activity.binding.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void backPressClearsTypedNumberBeforeExiting() {
        // ACTION_VIEW with a tel: uri puts 5551234 on the keypad, so the first back press has a
        // number to clear.
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:5551234")));

        activity.getOnBackPressedDispatcher().onBackPressed();

        assertEquals("", dialerText(activity));
        assertFalse(activity.isFinishing());
        assertFalse(activity.exitDialog.isShowing());
    }

    @Test
    public void backPressShowsExitSheetAndExitClosesTheApp() {
        MainActivity activity = start(new Intent());

        // With exit ads on and nothing typed, the first back press shows the exit sheet instead of
        // finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.exitBtn).performClick();

        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingDialogComesOnThirdBackPressAndRatesInTheStore() {
        // With exit ads off, the asserts below trace the sequence: the first back press finishes
        // the activity, the second shows nothing, and the third shows the rating sheet in
        // exitDialog.
        DialerGlobConstants.isExitAdsShow = "no";
        MainActivity activity = start(new Intent());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.exitDialog.isShowing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.exitDialog.isShowing());

        activity.exitDialog.findViewById(R.id.star2).performClick();
        activity.exitDialog.findViewById(R.id.rateUsBtn).performClick();

        assertFalse(activity.exitDialog.isShowing());
        assertEquals(app.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void starsFillUpToTheChosenOne() {
        DialerGlobConstants.isExitAdsShow = "no";
        MainActivity activity = start(new Intent());
        // The rating sheet's views are reachable through exitDialog even though no back press has
        // shown it.
        Dialog dialog = activity.exitDialog;

        dialog.findViewById(R.id.star2).performClick();

        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        // Picking the second star fills stars one and two and leaves three to five as borders;
        // getCreatedFromResId reports which drawable resource each ImageView was given.
        int[] expected = {R.drawable.ic_star_fill, R.drawable.ic_star_fill, R.drawable.ic_star_border,
                R.drawable.ic_star_border, R.drawable.ic_star_border};
        for (int i = 0; i < stars.length; i++) {
            assertEquals(expected[i], shadowOf(((android.widget.ImageView) dialog.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void deniedNotificationsOfferTheSettingsScreen() {
        MainActivity activity = start(new Intent());
        // Because setUp denied POST_NOTIFICATIONS, starting the activity requests it.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No rationale means the permission was denied for good, so the sheet links to settings
        // instead of asking again; the flag is set before the result is delivered.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", false);

        // -1 is PackageManager.PERMISSION_DENIED, sent back under request code 100.
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.openSettingBtn).performClick();

        assertFalse(sheet.isShowing());
        // The settings page is opened with startActivityForResult, and this package's name goes in
        // the app-package extra.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void notificationsDeniedOnceAreAskedForAgain() {
        MainActivity activity = start(new Intent());
        // A rationale of true marks a first denial, so the sheet offers allowBtn to ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true);

        activity.onRequestPermissionsResult(100, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The earlier request is kept so that assertNotSame can prove allowBtn made a new request,
        // rather than the test reading the first one a second time.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        sheet.findViewById(R.id.allowBtn).performClick();

        assertFalse(sheet.isShowing());
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals("android.permission.POST_NOTIFICATIONS", again.requestedPermissions[0]);
    }

    @Test
    public void downloadedUpdateOffersRestart() {
        // Version code 2 with no update type allows both flexible and immediate updates; a visible
        // confirmation dialog shows the activity chose the flexible flow.
        updates.setUpdateAvailable(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle(1);
        assertTrue(updates.isConfirmationDialogVisible());

        // These calls take the update through acceptance, download start and download completion
        // in the order the update manager requires; idle then lets the activity react with its
        // snackbar.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle(1);

        MainActivity activity = controller.get();
        // The snackbar action is found by the Material library's id; clicking RESTART completes
        // the update, which the manager reports as the install splash screen.
        View restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", ((TextView) restart).getText().toString());
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void updateAllowedOnlyAsImmediateStartsTheImmediateFlow() {
        // Only IMMEDIATE is allowed, so the activity has to start the immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle(1);
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void reviewIsRequestedOnTheFifthResumeAfterAnOpen() {
        // The isFromOpen extra marks this launch, and setup() counts as the first resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isFromOpen", true)).setup();
        // The loop covers resumes 2 to 5: no review has been requested before each of them, and
        // the fifth resume, in the last pass, requests one.
        for (int resume = 2; resume <= 5; resume++) {
            assertEquals(0, reviewFlowsShown);
            controller.pause().resume();
            idle(1);
        }
        assertEquals(1, reviewFlowsShown);

        // A sixth resume does not request another review.
        controller.pause().resume();
        idle(1);
        assertEquals(1, reviewFlowsShown);
    }

    @Test
    public void missingPermissionsSendToTheDefaultDialerScreen() {
        // With READ_CALL_LOG denied, the activity finishes and opens SetDefaultActivity.
        shadowOf(app).denyPermissions("android.permission.READ_CALL_LOG");

        MainActivity activity = start(new Intent());

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Any implicit intents started first are skipped until the explicit one; at least one
        // explicit intent must have been started, or next becomes null.
        while (next.getComponent() == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SetDefaultActivity.class.getName(), next.getComponent().getClassName());
    }
}
