package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestTables;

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

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(ActivityUtils.REQUIRED_PERMISSIONS);
        TestTables.blockedNumbers();
    }

    private void block(String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    private BlockActivity open() {
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestTables.waitFor(() -> list.getAdapter() != null);
        return activity;
    }


    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int blocked(String number) {
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null,
                "original_number = ?", new String[]{number}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void listsBlockedNumbersNewestFirst() throws Exception {
        block("5550001");
        block("5550002");
        ContentValues ann = new ContentValues();
        ann.put("number", "5550001");
        ann.put("display_name", "Ann");
        TestTables.contacts();
        app.getContentResolver().insert(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, ann);
        BlockActivity activity = open();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView first = row(activity, 0).findViewById(R.id.nameText);
        TextView second = row(activity, 1).findViewById(R.id.nameText);
        // Each row looks its name up in the contacts in the background.
        TestTables.waitFor(() -> second.getText().toString().equals("Ann"));
        assertEquals("5550002", first.getText().toString());
    }

    @Test
    public void unblocksANumberAfterConfirming() throws Exception {
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        block("5550001");
        BlockActivity activity = open();
        row(activity, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        TestTables.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, blocked("5550001"));
        assertEquals("Number unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void unblockingNeedsTheDefaultDialer() throws Exception {
        block("5550001");
        BlockActivity activity = open();
        row(activity, 0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.set_app_as_default), ShadowToast.getTextOfLatestToast());
        assertEquals(1, blocked("5550001"));
    }
}
