/*
 * Robolectric tests for the calls tab of MainActivity. Each test first seeds a fake call log
 * through TestProviders, then opens MainActivity and selects the calls item in the bottom
 * navigation. It then finds the CallDetailsFragment and waits for its load to finish before
 * asserting on rows, dialogs and started intents. In the fragment's binding, quaternary is the
 * list, tertiary the toolbar, quinary the loading bar and secondary the no-data layout. TestPhone
 * prepares and ends each test and checks placed calls.
 */
package com.sytedor.phonecontactscall;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallDetailsFragmentTest {
    private Application app;
    private TestProviders log;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The returned application is used to resolve colors and to read the activities the
        // screens start.
        app = TestPhone.setUp();
        log = TestProviders.callLog();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Stores a call made ago milliseconds before now, always lasting 30 seconds. A larger ago is
     * an older call, so ago 3000 lands before ago 1000 and shows below it in the newest-first
     * list.
     */
    private void call(String number, int type, long ago) {
        log.addCall(number, type, System.currentTimeMillis() - ago, 30);
    }

    private CallDetailsFragment openCallsTab() {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before the calls item is selected.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.calls);
        CallDetailsFragment found = null;
        // Keeps the last CallDetailsFragment the manager holds; the assertion fails the test if
        // selecting the tab added none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallDetailsFragment) {
                found = (CallDetailsFragment) fragment;
            }
        }
        assertNotNull(found);
        loaded(found);
        return found;
    }


    /** Waits until the tab has shown the log it read and hidden its loading bar. */
    private static void loaded(CallDetailsFragment fragment) {
        // Both conditions are needed: the adapter exists once a log has been shown, and the
        // loading view must be hidden again so that a later reload, as after the filter, has also
        // finished.
        waitUntil(() -> fragment.adapter != null && ((View) fragment.binding.quinary).getVisibility() != View.VISIBLE);
    }

    private static View row(CallDetailsFragment fragment, int position) {
        return TestPhone.row((RecyclerView) fragment.binding.quaternary, position);
    }

    @Test
    public void showsCallLogGroupedByNumberWithMissedCallsInRed() throws Exception {
        // The two missed calls from 5550001 are consecutive, so they merge into one red row
        // "5550001 (2)". Ann's incoming call is newest and shows her contact name, which gives 2
        // rows.
        call("5550001", CallLog.Calls.MISSED_TYPE, 3000);
        call("5550001", CallLog.Calls.MISSED_TYPE, 2000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 1000);
        TestProviders.contacts().add("Ann", false, "5550002");
        CallDetailsFragment fragment = openCallsTab();
        RecyclerView list = (RecyclerView) fragment.binding.quaternary;
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = row(fragment, 0).findViewById(R.id.nameText);
        TextView missed = row(fragment, 1).findViewById(R.id.nameText);
        assertEquals("Ann", newest.getText().toString());
        assertEquals("5550001 (2)", missed.getText().toString());
        assertEquals(app.getColor(R.color.red), missed.getCurrentTextColor());
    }

    @Test
    public void filterShowsOnlyMissedCalls() throws Exception {
        call("5550001", CallLog.Calls.MISSED_TYPE, 2000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        // Opens the filter dialog; choosing missed and pressing OK reloads the log, so the test
        // waits for the load again before counting.
        menu(fragment, R.id.filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.missedCallsRadio)).setChecked(true);
        dialog.findViewById(R.id.okText).performClick();
        loaded(fragment);
        assertFalse(dialog.isShowing());
        assertEquals(1, ((RecyclerView) fragment.binding.quaternary).getAdapter().getItemCount());
        assertEquals("5550001", ((TextView) row(fragment, 0).findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void searchOpensSearchScreen() throws Exception {
        CallDetailsFragment fragment = openCallsTab();
        menu(fragment, R.id.search);
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expandedRowCallsBackSendsSmsAndVideoCalls() throws Exception {
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        row(fragment, 0).performClick();
        // The row is looked up again after the click, so the checks use the view the list shows in
        // its expanded state.
        View expanded = row(fragment, 0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.bottomContainer).getVisibility());
        // Clearing the queue lets each getNextStartedActivity read the intent from the click just
        // made. SMS uses an smsto: URI and the video call a tel: URI.
        shadowOf(app).clearNextStartedActivities();
        expanded.findViewById(R.id.callBtn).performClick();
        assertCalled("5550001");
        expanded.findViewById(R.id.smsBtn).performClick();
        assertEquals("smsto:5550001", shadowOf(app).getNextStartedActivity().getDataString());
        expanded.findViewById(R.id.vcBtn).performClick();
        assertEquals("tel:5550001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void infoOpensCallDetails() throws Exception {
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        row(fragment, 0).performClick();
        shadowOf(app).clearNextStartedActivities();
        row(fragment, 0).findViewById(R.id.infoBtn).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallLogDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The whole CallLogs entry travels to the details screen as a serializable extra.
        assertEquals("5550001", ((CallLogs) started.getSerializableExtra("callLogModel")).getPhoneNumber());
    }

    @Test
    public void unknownNumberIsAddedToContacts() throws Exception {
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        row(fragment, 0).performClick();
        View add = row(fragment, 0).findViewById(R.id.addToContactBtn);
        assertEquals(View.VISIBLE, add.getVisibility());
        shadowOf(app).clearNextStartedActivities();
        add.performClick();
        // The account sheet offers the phone itself; its add button opens the contact form.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionButton).performClick();
        // The contact form receives the number and the account type chosen in the sheet.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550001", started.getStringExtra("number"));
        assertEquals("Phone", started.getStringExtra("type"));
    }

    @Test
    public void emptyLogShowsNoDataUntilACallIsLoggedAndTheTabShownAgain() throws Exception {
        CallDetailsFragment fragment = openCallsTab();
        // The no-data view is the root of the secondary layout binding.
        View noData = ((LayoutBinding) fragment.binding.secondary).root;
        assertEquals(View.VISIBLE, noData.getVisibility());
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        // The tab reads the log again only when it resumes, which is why the new call appears only
        // after pause and resume.
        controller.pause().resume();
        loaded(fragment);
        assertEquals(1, ((RecyclerView) fragment.binding.quaternary).getAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void groupsOnlyConsecutiveCallsOfANumber() throws Exception {
        // Oldest first: a missed call answered by a later incoming one, two missed, another number, then an outgoing call.
        call("5550003", CallLog.Calls.MISSED_TYPE, 6000);
        call("5550003", CallLog.Calls.INCOMING_TYPE, 5000);
        call("5550001", CallLog.Calls.MISSED_TYPE, 4000);
        call("5550001", CallLog.Calls.MISSED_TYPE, 3000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 2000);
        call("5550001", CallLog.Calls.OUTGOING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        // Six calls give four rows, newest first. 5550001 shows twice because the call from
        // 5550002 separates its calls, and its newest, outgoing call is not merged with the older
        // missed pair. The two 5550003 calls share one row; its newest call is incoming, and the
        // row shows neither a count nor red.
        assertEquals(4, ((RecyclerView) fragment.binding.quaternary).getAdapter().getItemCount());
        String[] names = {"5550001", "5550002", "5550001 (2)", "5550003"};
        int[] colors = {R.color.textBlack, R.color.textBlack, R.color.red, R.color.textBlack};
        for (int i = 0; i < names.length; i++) {
            TextView name = row(fragment, i).findViewById(R.id.nameText);
            assertEquals(names[i], name.getText().toString());
            assertEquals(app.getColor(colors[i]), name.getCurrentTextColor());
        }
    }

    @Test
    public void callTimesShowTimeTodayYesterdayOrDate() throws Exception {
        // Midnight today is still within today, so that row shows only the time, "12:00 AM".
        Calendar today = at(0, 0, 0);
        Calendar yesterday = at(-1, 12, 0);
        Calendar older = at(-10, 10, 30);
        log.addCall("5550003", CallLog.Calls.INCOMING_TYPE, older.getTimeInMillis(), 30);
        log.addCall("5550002", CallLog.Calls.INCOMING_TYPE, yesterday.getTimeInMillis(), 30);
        log.addCall("5550001", CallLog.Calls.INCOMING_TYPE, today.getTimeInMillis(), 30);
        CallDetailsFragment fragment = openCallsTab();
        // An English "dd MMMM" pattern gives a day number and a full month name, as in "05 March".
        SimpleDateFormat date = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
        assertEquals("12:00 AM", ((TextView) row(fragment, 0).findViewById(R.id.timeText)).getText().toString());
        // Yesterday is only named within the same year; on 1 January the date shows.
        String day = today.get(Calendar.DAY_OF_YEAR) == 1 ? date.format(yesterday.getTime()) : "Yesterday";
        assertEquals(day + ", 12:00 PM", ((TextView) row(fragment, 1).findViewById(R.id.timeText)).getText().toString());
        // A call ten days back shows its date followed by the time.
        assertEquals(date.format(older.getTime()) + ", 10:30 AM", ((TextView) row(fragment, 2).findViewById(R.id.timeText)).getText().toString());
    }

    /** Today plus the given days, at the given time. */
    private static Calendar at(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across years, so at(-1, ...) on 1 January gives 31 December of the
        // year before. That is why the expected yesterday text changes to a date.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Test
    public void callBackAsksForTheDefaultDialerRoleFirst() throws Exception {
        // When the app is not the default dialer, the call button first shows a dialog; its OK
        // asks for the dialer role through startActivityForResult.
        TestPhone.setDefaultPhoneApp(false);
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        row(fragment, 0).performClick();
        row(fragment, 0).findViewById(R.id.callBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.app.role.action.REQUEST_ROLE", request.getAction());
        // The user makes the app the default dialer; the call then goes out.
        TestPhone.setDefaultPhoneApp(true);
        // Once the role is granted, a RESULT_OK reply lets the pending call go out to the number
        // of the expanded row.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertCalled("5550001");
    }

    private void menu(CallDetailsFragment fragment, int id) {
        ((MaterialToolbar) fragment.binding.tertiary).getMenu().performIdentifierAction(id, 0);
    }
}
