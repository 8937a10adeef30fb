package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;

@RunWith(RobolectricTestRunner.class)
public class CallDetailsFragmentTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(ActivityUtils.REQUIRED_PERMISSIONS);
        ShadowTelecomManager telecom = shadowOf(app.getSystemService(TelecomManager.class));
        telecom.setDefaultDialerPackage(app.getPackageName());
        // One SIM, which the phone uses for calls.
        telecom.setDefaultOutgoingPhoneAccount("tel", new PhoneAccountHandle(new ComponentName("android", "sim"), "1"));
        TestTables.callLog();
    }

    private void call(String number, int type, long ago) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("type", type);
        values.put("date", System.currentTimeMillis() - ago);
        values.put("duration", 30);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private CallDetailsFragment openCallsTab() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.calls);
        CallDetailsFragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallDetailsFragment) {
                found = (CallDetailsFragment) fragment;
            }
        }
        assertNotNull(found);
        settle();
        return found;
    }

    /** Lets the background load finish and its posted steps run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View row(CallDetailsFragment fragment, int position) {
        RecyclerView list = (RecyclerView) fragment.binding.quaternary;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsCallLogGroupedByNumberWithMissedCallsInRed() throws Exception {
        call("5550001", CallLog.Calls.MISSED_TYPE, 3000);
        call("5550001", CallLog.Calls.MISSED_TYPE, 2000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        RecyclerView list = (RecyclerView) fragment.binding.quaternary;
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = row(fragment, 0).findViewById(R.id.nameText);
        TextView missed = row(fragment, 1).findViewById(R.id.nameText);
        assertEquals("5550002", newest.getText().toString());
        assertEquals("5550001 (2)", missed.getText().toString());
        assertEquals(app.getColor(R.color.red), missed.getCurrentTextColor());
    }

    @Test
    public void filterShowsOnlyMissedCalls() throws Exception {
        call("5550001", CallLog.Calls.MISSED_TYPE, 2000);
        call("5550002", CallLog.Calls.INCOMING_TYPE, 1000);
        CallDetailsFragment fragment = openCallsTab();
        menu(fragment, R.id.filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.missedCallsRadio)).setChecked(true);
        dialog.findViewById(R.id.okText).performClick();
        settle();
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
        View expanded = row(fragment, 0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.bottomContainer).getVisibility());
        shadowOf(app).clearNextStartedActivities();
        expanded.findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550001", call.getDataString());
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
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5550001", started.getStringExtra("number"));
        assertEquals("Phone", started.getStringExtra("type"));
    }

    private void menu(CallDetailsFragment fragment, int id) {
        ((MaterialToolbar) fragment.binding.tertiary).getMenu().performIdentifierAction(id, 0);
    }
}
