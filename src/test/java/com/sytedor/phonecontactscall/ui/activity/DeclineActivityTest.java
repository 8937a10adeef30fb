/*
 * Robolectric tests for DeclineActivity's list of quick-reply messages. The list has four built-in
 * replies that show read-only and have no remove button. User replies are added through the
 * toolbar menu, edited by tapping a row, and deleted with the row's remove button. Each test opens
 * a fresh screen in open(), and closeDatabase resets the DialerDatabase singleton afterwards. The
 * helpers row, text, enter and add drive the list and the most recent dialog.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.databaseHelpers.DialerDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The quick replies offered when declining a call. */
@RunWith(RobolectricTestRunner.class)
public class DeclineActivityTest {
    private DeclineActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(DeclineActivity.class).setup().get();
        list = screen.findViewById(R.id.recyclerView);
    }

    @After
    public void closeDatabase() {
        // Nulling the static field after closing it makes the next test's screen create a new
        // instance instead of reusing this closed one.
        DialerDatabase.instance.close();
        DialerDatabase.instance = null;
    }

    private View row(int position) {
        return TestPhone.row(list, position);
    }

    private String text(int position) {
        return ((TextView) row(position).findViewById(R.id.messageText)).getText().toString();
    }

    /** Types the text into the open reply dialog and confirms it. */
    private void enter(String text) {
        // The dialog just opened by a row click or the add action is the latest one, which is why
        // this helper must run right after them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.okText).performClick();
    }

    private void add(String text) {
        ((MaterialToolbar) screen.findViewById(R.id.materialToolbar)).getMenu().performIdentifierAction(R.id.addData, 0);
        enter(text);
    }

    @Test
    public void builtInRepliesComeFirstAndStay() {
        // Four built-in replies come first; even the last of them, at position 3, hides its remove
        // button.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.can_t_talk_right_now), text(0));
        assertEquals(View.GONE, row(3).findViewById(R.id.removeBtn).getVisibility());

        row(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping a built-in reply opens it read-only: the text field is disabled and OK is
        // hidden.
        assertFalse(dialog.findViewById(R.id.editText).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.okText).getVisibility());
    }

    @Test
    public void addReply() {
        add("In a meeting");
        assertEquals(screen.getString(R.string.message_added), ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getItemCount());
        // A new reply is placed after the four built-ins, at position 4, and has its remove button
        // shown.
        assertEquals("In a meeting", text(4));
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.removeBtn).getVisibility());
    }

    @Test
    public void emptyReplyIsRefused() {
        // Text of spaces only counts as empty: it is refused with a toast and the count stays at
        // 4.
        add("  ");
        assertEquals(screen.getString(R.string.please_add_data), ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void editReply() {
        add("In a meeting");
        row(4).performClick();
        // Editing replaces the text in place, so the reply stays at position 4.
        enter("Driving");
        assertEquals(screen.getString(R.string.message_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("Driving", text(4));
    }

    @Test
    public void deleteReply() {
        add("In a meeting");
        row(4).findViewById(R.id.removeBtn).performClick();
        assertEquals(screen.getString(R.string.message_deleted), ShadowToast.getTextOfLatestToast());
        // Removing the added reply brings the list back to the four built-ins.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
