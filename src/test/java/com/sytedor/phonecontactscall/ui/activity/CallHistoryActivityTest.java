/*
 * Robolectric tests for the screen that lists every logged call with one number. They check the
 * label built from call type and duration, multi-select delete with a confirm dialog, select-all
 * toggling, back handling, and the result code the screen returns. Each test writes call-log rows
 * with call and opens the screen with an intent carrying the "number" extra, as the details screen
 * does. The result code matters because CallLogDetailsActivityTest expects the details screen to
 * close only on RESULT_OK.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryActivityTest {
    private Application app;
    /**
     * Test call-log provider, used both to add calls and to count rows of table "calls".
     */
    private TestProviders log;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        log = TestProviders.callLog();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * The date is now minus ago in milliseconds, so a smaller ago means a newer call. Going by the
     * expected labels, duration is in seconds: 65 gives "1 min 5 secs", and 3725 = 3600 + 120 + 5
     * gives "1 hr 2 mins 5 secs".
     */
    private void call(String number, int type, long ago, long duration) {
        log.addCall(number, type, System.currentTimeMillis() - ago, duration);
    }

    /** The history screen as the call details screen opens it. */
    private CallHistoryActivity open(String number) {
        Intent intent = new Intent(app, CallHistoryActivity.class).putExtra("number", number);
        CallHistoryActivity activity = Robolectric.buildActivity(CallHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return TestPhone.row(activity.findViewById(R.id.recyclerView), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryCallWithTheNumberNewestFirst() throws Exception {
        // The 5550002 call must be left out, which leaves 3 rows. Newest first puts the missed
        // call (1000 ms ago) at row 0, the outgoing call at row 1 and the incoming call at row 2.
        // The missed call shows no duration.
        call("5550001", CallLog.Calls.INCOMING_TYPE, 4000, 3725);
        call("5550001", CallLog.Calls.OUTGOING_TYPE, 3000, 65);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 2000, 10);
        call("5550001", CallLog.Calls.MISSED_TYPE, 1000, 0);
        CallHistoryActivity activity = open("5550001");
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Missed call", text(row(activity, 0), R.id.typeText));
        assertEquals("Outgoing call, 1 min 5 secs", text(row(activity, 1), R.id.typeText));
        assertEquals("Incoming call, 1 hr 2 mins 5 secs", text(row(activity, 2), R.id.typeText));
    }

    @Test
    public void deletesSelectedEntriesAfterConfirming() throws Exception {
        call("5550001", CallLog.Calls.OUTGOING_TYPE, 3000, 65);
        call("5550001", CallLog.Calls.MISSED_TYPE, 1000, 0);
        CallHistoryActivity activity = open("5550001");
        // A long press enters selection mode with row 0, the missed call, selected. The delete
        // button then asks for confirmation, and afterwards only the outgoing call remains.
        row(activity, 0).performLongClick();
        activity.findViewById(R.id.deleteBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete history", ((TextView) dialog.findViewById(R.id.titleText)).getText().toString());
        dialog.findViewById(R.id.okText).performClick();
        assertEquals(1, log.count("calls", "number = ?", "5550001"));
        assertEquals("History deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Outgoing call, 1 min 5 secs", text(row(activity, 0), R.id.typeText));
    }

    @Test
    public void deletingAllEntriesClosesWithOk() throws Exception {
        call("5550001", CallLog.Calls.OUTGOING_TYPE, 3000, 65);
        call("5550001", CallLog.Calls.MISSED_TYPE, 1000, 0);
        CallHistoryActivity activity = open("5550001");
        // The first delete tap only enters selection mode with nothing selected. Select-all then
        // picks both rows, and the second delete tap opens the confirm dialog.
        activity.findViewById(R.id.deleteBtn).performClick();
        activity.findViewById(R.id.selectAllIcon).performClick();
        activity.findViewById(R.id.deleteBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        assertEquals(0, log.count("calls", "number = ?", "5550001"));
        // Once every call of the number is gone, the screen closes with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void selectAllTogglesAndBackLeavesSelectionFirst() throws Exception {
        call("5550001", CallLog.Calls.OUTGOING_TYPE, 3000, 65);
        call("5550001", CallLog.Calls.MISSED_TYPE, 1000, 0);
        CallHistoryActivity activity = open("5550001");
        View delete = activity.findViewById(R.id.deleteBtn);
        // The first tap shows a radio button on each row. The second tap, with nothing selected,
        // only toasts.
        delete.performClick();
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.radioImg).getVisibility());
        delete.performClick();
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        // Select all, then tap it again: nothing is left selected.
        activity.findViewById(R.id.selectAllIcon).performClick();
        activity.findViewById(R.id.selectAllIcon).performClick();
        // Clears the earlier toast of the same text, so the next assertion proves a fresh toast
        // was shown.
        ShadowToast.reset();
        delete.performClick();
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        // The first back press only leaves selection mode, hiding the radios and the select-all
        // icon. The second closes the screen with RESULT_CANCELED, since nothing was deleted.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.radioImg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.selectAllIcon).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
