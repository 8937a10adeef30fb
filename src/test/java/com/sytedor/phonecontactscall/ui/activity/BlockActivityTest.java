/*
 * Robolectric tests for the blocked-numbers screen, run against a test blocked-number provider.
 * They check list order, the contact name lookup for each row, unblocking after a confirm dialog,
 * and that unblocking is refused when the app is not the default phone app. Each test seeds rows
 * with block and then opens the screen with open, which waits for the list adapter before any row
 * is read.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.provider.BlockedNumberContract;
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
public class BlockActivityTest {
    private Application app;
    /**
     * Handle on the test blocked-number provider, used to count rows of table "blocked" after the
     * screen acts.
     */
    private TestProviders blocked;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        blocked = TestProviders.blockedNumbers();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Inserts through the app's content resolver, so the row lands in the provider registered in
     * setUp. Only the original-number column is set.
     */
    private void block(String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    private BlockActivity open() {
        // setup() takes the activity through create, start and resume, but the adapter is set
        // later. That is why waitUntil polls for it: without the wait, a row lookup would find no
        // adapter.
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return TestPhone.row(activity.findViewById(R.id.recyclerView), position);
    }

    @Test
    public void listsBlockedNumbersNewestFirst() throws Exception {
        // 5550001 is blocked before 5550002, so newest first puts 5550002 in row 0 and 5550001 in
        // row 1. Only 5550001 matches the contact Ann.
        block("5550001");
        block("5550002");
        TestProviders.contacts().add("Ann", false, "5550001");
        BlockActivity activity = open();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView first = row(activity, 0).findViewById(R.id.nameText);
        TextView second = row(activity, 1).findViewById(R.id.nameText);
        // Each row looks its name up in the contacts in the background.
        waitUntil(() -> second.getText().toString().equals("Ann"));
        // Row 0 has no matching contact, so it keeps showing the raw number.
        assertEquals("5550002", first.getText().toString());
    }

    @Test
    public void unblocksANumberAfterConfirming() throws Exception {
        block("5550001");
        // The toast only appears once the unblock has run, so the test waits on it before counting
        // provider rows. With the one row gone, the list is empty and the no-data layout shows.
        BlockActivity activity = open();
        row(activity, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, blocked.count("blocked", "original_number = ?", "5550001"));
        assertEquals("Number unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void unblockingNeedsTheDefaultDialer() throws Exception {
        // Must be set before the screen opens. The row tap then shows a toast instead of the
        // confirm dialog, and the blocked row stays.
        TestPhone.setDefaultPhoneApp(false);
        block("5550001");
        BlockActivity activity = open();
        row(activity, 0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.set_app_as_default), ShadowToast.getTextOfLatestToast());
        assertEquals(1, blocked.count("blocked", "original_number = ?", "5550001"));
    }
}
