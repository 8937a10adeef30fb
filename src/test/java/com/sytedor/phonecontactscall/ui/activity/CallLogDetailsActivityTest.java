/*
 * Robolectric tests for the call details screen opened for one number. They cover calling back,
 * SMS and video call, its list of recent calls with the number, adding the number to contacts,
 * sharing it as a vCard, deleting its history, blocking and unblocking, and copying the number.
 * They also check how it reacts to results from the history screen and the add-contact form, and
 * that the app opens it after a call ends when the caller ID setting is on. Most tests open it
 * with open, which passes a CallLogs model in the "callLogModel" extra and waits for the history
 * list adapter.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;
import com.sytedor.phonecontactscall.models.CallLogs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallLogDetailsActivityTest {
    private Application app;
    /**
     * Test call-log provider, used to add calls and to count rows of table "calls".
     */
    private TestProviders log;
    /**
     * Test blocked-number provider, used to count rows of table "blocked".
     */
    private TestProviders blocked;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        log = TestProviders.callLog();
        blocked = TestProviders.blockedNumbers();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private void call(String number, int type, long ago) {
        // Every seeded call lasts 30. Only its age relative to now differs, so a smaller ago makes
        // a newer call.
        log.addCall(number, type, System.currentTimeMillis() - ago, 30);
    }

    /** The details screen as the Calls tab opens it for an unsaved number. */
    private CallLogDetailsActivity open(String number) {
        // The tests below expect this model to show "Unknown" as the name, with the number under
        // it.
        Intent intent = new Intent(app, CallLogDetailsActivity.class)
                .putExtra("callLogModel", new CallLogs("", number, "", number, CallLog.Calls.INCOMING_TYPE, "", 0, false));
        CallLogDetailsActivity activity = Robolectric.buildActivity(CallLogDetailsActivity.class, intent).setup().get();
        RecyclerView history = activity.findViewById(R.id.historyRecyclerView);
        waitUntil(() -> history.getAdapter() != null);
        return activity;
    }

    @Test
    public void aRecordThatReachesTheOpenScreenStaysAfterRotation() {
        Intent first = new Intent(app, CallLogDetailsActivity.class)
                .putExtra("callLogModel", new CallLogs("", "5550001", "", "5550001", CallLog.Calls.INCOMING_TYPE, "", 0, false));
        ActivityController<CallLogDetailsActivity> controller = Robolectric.buildActivity(CallLogDetailsActivity.class, first).setup();
        // The second model arrives through newIntent. A fresh screen built from the first
        // instance's getIntent() shows 5550002 only if the activity made the new intent its own,
        // since getIntent otherwise returns the launching intent.
        controller.newIntent(new Intent(first)
                .putExtra("callLogModel", new CallLogs("", "5550002", "", "5550002", CallLog.Calls.MISSED_TYPE, "", 0, false)));
        // A rotation relaunches the screen with the activity's own intent.
        CallLogDetailsActivity rotated = Robolectric.buildActivity(CallLogDetailsActivity.class, controller.get().getIntent()).setup().get();
        assertEquals("5550002", ((TextView) rotated.findViewById(R.id.numberText)).getText().toString());
    }

    @Test
    public void callsBackSendsSmsAndVideoCalls() throws Exception {
        CallLogDetailsActivity activity = open("5550001");
        // Drops whatever opening the screen started, so the next reads see only the taps in order:
        // the call, then SMS, then video call.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.callBtn).performClick();
        assertCalled("5550001");
        activity.findViewById(R.id.smsBtn).performClick();
        assertEquals("smsto:5550001", shadowOf(app).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.vcBtn).performClick();
        assertEquals("tel:5550001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsRecentCallsWithTheNumberAndOpensFullHistory() throws Exception {
        // Two of the three calls are with 5550001, so the recent list holds 2 rows.
        call("5550001", CallLog.Calls.INCOMING_TYPE, 3000);
        call("5550002", CallLog.Calls.OUTGOING_TYPE, 2000);
        call("5550001", CallLog.Calls.MISSED_TYPE, 1000);
        CallLogDetailsActivity activity = open("5550001");
        assertEquals("Unknown", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        assertEquals("5550001", ((TextView) activity.findViewById(R.id.numberText)).getText().toString());
        RecyclerView history = activity.findViewById(R.id.historyRecyclerView);
        assertEquals(2, history.getAdapter().getItemCount());
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.showMoreText).performClick();
        // The history screen is started for a result, carrying the same number.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CallHistoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550001", started.getStringExtra("number"));
    }

    @Test
    public void addsTheNumberToContacts() throws Exception {
        CallLogDetailsActivity activity = open("5550001");
        activity.findViewById(R.id.addContactText).performClick();
        // The add-contact text opens a dialog whose action button starts the form for a result
        // with the number.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddContactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550001", started.getStringExtra("number"));
        // The form returns the saved contact, and the screen shows its name.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra("contactModel", new CallLogs("Ann", "5550001", "", "5550001", 0, "", 0, true)));
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.addContactText).getVisibility());
    }

    @Test
    public void sharesTheNumberAsVCard() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/x-vcard");
        // Registers an activity that accepts ACTION_SEND of text/x-vcard, so the share has a
        // target to offer.
        ComponentName share = new ComponentName("com.example.share", "Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
        CallLogDetailsActivity activity = open("5550001");
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser wrapping the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/x-vcard", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Unknown.vcf", stream.getLastPathSegment());
        // The file is named after the shown name, Unknown.vcf, in the app's external files dir,
        // and holds a version 3.0 vCard with that name and the number.
        File file = new File(activity.getExternalFilesDir(null), "Unknown.vcf");
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Unknown\nTEL:5550001\nEND:VCARD", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deletesAllLogEntriesOfTheNumber() throws Exception {
        call("5550001", CallLog.Calls.INCOMING_TYPE, 2000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 1000);
        CallLogDetailsActivity activity = open("5550001");
        activity.findViewById(R.id.deleteContactText).performClick();
        // Only rows with the screen's number are removed; the 5550002 row stays. The screen then
        // toasts and closes.
        assertEquals(0, log.count("calls", "number = ?", "5550001"));
        assertEquals(1, log.count("calls", "number = ?", "5550002"));
        assertEquals("History deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blocksAndUnblocksTheNumber() throws Exception {
        CallLogDetailsActivity activity = open("5550001");
        TextView block = activity.findViewById(R.id.blockText);
        // Each tap toggles the label and inserts or deletes the provider row for the number.
        assertEquals("Block", block.getText().toString());
        block.performClick();
        assertEquals(1, blocked.count("blocked", "original_number = ?", "5550001"));
        assertEquals("Unblock", block.getText().toString());
        block.performClick();
        assertEquals(0, blocked.count("blocked", "original_number = ?", "5550001"));
        assertEquals("Block", block.getText().toString());
    }

    @Test
    public void longPressCopiesTheNumber() throws Exception {
        CallLogDetailsActivity activity = open("5550001");
        // A long press on the number row puts the number on the clipboard as the first clip item
        // and toasts.
        activity.findViewById(R.id.llNumber).performLongClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("5550001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Number copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyResultClosesTheScreenOnlyWhenEveryCallWasDeleted() throws Exception {
        CallLogDetailsActivity activity = open("5550001");
        activity.findViewById(R.id.showMoreText).performClick();
        Intent history = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED from the history screen leaves this screen open.
        shadowOf(activity).receiveResult(history, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        // A second tap is needed, because the previous read consumed the first started intent.
        // RESULT_OK, sent when the history lost every call, closes the screen.
        activity.findViewById(R.id.showMoreText).performClick();
        history = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(history, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteWithoutLogEntriesKeepsTheScreen() throws Exception {
        // No calls are seeded, so there is no history to delete. The screen toasts
        // cant_delete_history and stays open.
        CallLogDetailsActivity activity = open("5550001");
        activity.findViewById(R.id.deleteContactText).performClick();
        assertEquals(app.getString(R.string.cant_delete_history), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void blockingNeedsTheDefaultDialer() throws Exception {
        // Set before the screen opens. The block tap then only toasts and inserts no row.
        TestPhone.setDefaultPhoneApp(false);
        CallLogDetailsActivity activity = open("5550001");
        activity.findViewById(R.id.blockText).performClick();
        assertEquals(app.getString(R.string.set_app_as_default), ShadowToast.getTextOfLatestToast());
        assertEquals(0, blocked.count("blocked", "original_number = ?", "5550001"));
    }

    @Test
    public void shownAfterEachCallWhenCallerIdSettingIsOn() {
        // A call-log row for the number exists before the call ends.
        call("5550001", CallLog.Calls.INCOMING_TYPE, 1000);
        FakeTelecom telecom = new FakeTelecom();
        // With the setting off, an ended call opens no details screen. Once showCallerID is stored
        // as true, the same ended call opens it with a model for 5550001.
        assertNull(endCall(telecom));
        new NumberListCallback(app, 1).putBoolean("showCallerID", true);
        Intent started = endCall(telecom);
        assertEquals("5550001", ((CallLogs) started.getSerializableExtra("callLogModel")).getPhoneNumber());
    }

    /** Telecom hands the app a call from the number, which then ends; returns the details screen the app opened, if any. */
    private Intent endCall(FakeTelecom telecom) {
        // The incoming call is active when added, and removing it from telecom is what ends it.
        Call call = telecom.add("5550001", Call.STATE_ACTIVE, Call.Details.DIRECTION_INCOMING);
        // Cleared before the removal, so the scan below sees only activities started by the call
        // ending.
        shadowOf(app).clearNextStartedActivities();
        telecom.remove(call);
        // The app's contact lookups end, then what they posted runs.
        TestPhone.finish();
        // Advancing the main looper by a second lets delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        // Drains started activities in order, skipping any that are not the details screen.
        // Returns null once the queue is empty.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (new ComponentName(app, CallLogDetailsActivity.class).equals(next.getComponent())) {
                return next;
            }
        }
        return null;
    }
}
