/*
 * Loads three contacts into the test contacts provider, opens SearchActivity in normal or add-call
 * mode, and checks filtering, highlighting, the close and back buttons, calling and opening
 * details. Filtering and layout finish after the triggering call returns, so open and type wait on
 * the RecyclerView's item count and laid-out rows before any row is read. In add-call mode the
 * keypad shows, row call icons are hidden and tapping a row places the call.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.CallLog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.DialPadViews;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;
import com.sytedor.phonecontactscall.models.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search screen, as the Contacts tab opens it and as the in-call screen's "add call" opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchActivityTest {
    private Application app;
    private SearchActivity search;
    /**
     * getChildCount counts only laid-out rows, and the w411dp-h891dp screen gives the list room to
     * lay out all three contacts at once.
     */
    private RecyclerView list;

    @Before
    public void fillContacts() {
        app = TestPhone.setUp();
        TestProviders contacts = TestProviders.contacts();
        // The data is chosen so that each query below matches exactly one contact: "ab" and "bob"
        // one name each, "alice" another, "0102" one number and "99" only the number ending in
        // 0199.
        contacts.add("Bob Stone", false, "555 0102");
        contacts.add("Alice Reed", false, "555 0101");
        contacts.add("Abel Ray", false, "555 0199");
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private void open(Intent intent) {
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        list = search.findViewById(R.id.recyclerView);
        // Every test starts with all three contacts on screen.
        waitUntil(() -> list.getChildCount() == 3);
    }

    private void type(int field, String text) {
        ((EditText) search.findViewById(field)).setText(text);
        // Waiting for fewer than three items shows the filter has run, so every query typed here
        // must match fewer than three contacts; the second wait lets layout catch up with the
        // adapter.
        waitUntil(() -> list.getAdapter().getItemCount() < 3);
        waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
    }

    private CharSequence text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText();
    }

    @Test
    public void findsContactsByNameOrNumberAndHighlightsTheMatch() {
        open(new Intent(app, SearchActivity.class));
        type(R.id.searchView, "ab");

        assertEquals(1, list.getChildCount());
        Spanned name = (Spanned) text(0, R.id.nameText);
        assertEquals("Abel Ray", name.toString());
        // The first ForegroundColorSpan marks the match, covering characters 0 to 2 for "ab".
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, name.getSpanStart(span));
        assertEquals(2, name.getSpanEnd(span));

        type(R.id.searchView, "0102");
        assertEquals(1, list.getChildCount());
        assertEquals("Bob Stone", text(0, R.id.nameText).toString());
        // A number match also comes back as a Spanned, so the number field is highlighted too.
        assertTrue(text(0, R.id.phnNumberText) instanceof Spanned);
    }

    @Test
    public void closeIconClearsTheQueryAndBackLeaves() {
        open(new Intent(app, SearchActivity.class));
        type(R.id.searchView, "bob");
        // closeIcon empties the field, which brings back all three rows.
        search.findViewById(R.id.closeIcon).performClick();
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("", ((EditText) search.findViewById(R.id.searchView)).getText().toString());

        search.findViewById(R.id.backBtn).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void backButtonFirstClearsTheQuery() {
        open(new Intent(app, SearchActivity.class));
        type(R.id.searchView, "bob");
        // With text in the field, backBtn only clears it and keeps the screen open; the close-icon
        // test shows a back press on an empty field finishing the screen.
        search.findViewById(R.id.backBtn).performClick();

        assertEquals("", ((EditText) search.findViewById(R.id.searchView)).getText().toString());
        assertTrue(!search.isFinishing());
    }

    @Test
    public void callIconCallsTheResult() {
        open(new Intent(app, SearchActivity.class));
        type(R.id.searchView, "bob");
        list.getChildAt(0).findViewById(R.id.ivCall).performClick();

        assertCalled("555 0102");
    }

    @Test
    public void resultOpensContactDetails() {
        open(new Intent(app, SearchActivity.class));
        type(R.id.searchView, "alice");
        list.getChildAt(0).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The details screen receives the whole contact in the "contactModel" extra, the same key
        // QRActivity reads.
        assertEquals("Alice Reed", ((Contacts) started.getSerializableExtra("contactModel")).getContactName());
    }

    @Test
    public void addCallModeDialsOnTheKeypadOrCallsAPickedContact() {
        open(new Intent(app, SearchActivity.class).putExtra("addCall", true));
        assertEquals(View.VISIBLE, search.findViewById(R.id.dialPadContainer).getVisibility());
        // Rows are called by tapping them, as the end of this test shows.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivCall).getVisibility());

        // binding.dataSource holds the keypad views; dialKey12 types 9, as the "99" check shows.
        DialPadViews keys = (DialPadViews) search.binding.dataSource;
        keys.dialKey12.performClick();
        keys.dialKey12.performClick();
        // "99" leaves a single match, the contact whose number ends in 0199.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("99", ((EditText) search.findViewById(R.id.numberEdtTxt)).getText().toString());
        // callBtn calls what was typed; tapping the one remaining row then calls that contact's
        // number.
        keys.callBtn.performClick();
        assertCalled("99");

        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertCalled("555 0199");
    }

    @Test
    public void addCallModeSwitchesToNameSearch() {
        open(new Intent(app, SearchActivity.class).putExtra("addCall", true));
        // searchIcon hides the keypad and moves to the text field, where tapping a result still
        // places the call instead of opening details.
        search.findViewById(R.id.searchIcon).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.dialPadContainer).getVisibility());
        type(R.id.searchView, "alice");
        list.getChildAt(0).performClick();

        assertCalled("555 0101");
    }

    @Test
    public void addCallModeCallButtonWithNothingTypedBringsBackTheLastNumber() {
        TestProviders log = TestProviders.callLog();
        // Two outgoing calls are logged; the one added with 2000L rather than 1000L is the number
        // expected back.
        log.addCall("555 0188", CallLog.Calls.OUTGOING_TYPE, 2000L, 0);
        log.addCall("555 0177", CallLog.Calls.OUTGOING_TYPE, 1000L, 0);
        open(new Intent(app, SearchActivity.class).putExtra("addCall", true));
        ((DialPadViews) search.binding.dataSource).callBtn.performClick();

        // With an empty field, the call button fills in that number instead of calling, so no
        // activity is started.
        EditText number = search.findViewById(R.id.numberEdtTxt);
        waitUntil(() -> number.getText().toString().equals("555 0188"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
