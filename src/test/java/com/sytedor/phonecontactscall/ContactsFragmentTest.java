/*
 * Robolectric tests of the Contacts tab of MainActivity. openContactsTab seeds two contacts
 * through TestProviders, opens the tab through TestPhone and holds every test until the
 * RecyclerView has two rows. Each test then clicks a row, a row's call icon or a toolbar menu item
 * and checks the started intent, the dialog shown or, through assertCalled, the number called.
 * tearDown hands cleanup to TestPhone.finish after every test.
 */
package com.sytedor.phonecontactscall;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Contacts tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    private Application app;
    private MainActivity main;
    private ContactsFragment fragment;
    private RecyclerView list;

    @Before
    public void openContactsTab() {
        app = TestPhone.setUp();
        TestProviders contacts = TestProviders.contacts();
        // Bob gets two numbers so his call icon needs a picker, while alice gets one so hers calls
        // at once.
        contacts.add("Bob Stone", false, "555 0102", "555 0103");
        // Added second and in lower case, yet expected at row 0 with the initial "A": the list is
        // ordered by name ignoring case, not by insertion, and the letter badge is upper-cased.
        contacts.add("alice Reed", true, "555 0101");
        fragment = (ContactsFragment) TestPhone.openTab(R.id.contacts);
        main = (MainActivity) fragment.requireActivity();
        list = (RecyclerView) fragment.binding.recyclerView;
        // Rows appear after openTab returns, so every test waits here until both are laid out; the
        // row indexes used below are RecyclerView child indexes.
        waitUntil(() -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsAllContactsByName() {
        assertEquals("alice Reed", text(0, R.id.nameText));
        assertEquals("555 0101", text(0, R.id.phnNumberText));
        assertEquals("A", text(0, R.id.nameLetter));
        assertEquals("Bob Stone", text(1, R.id.nameText));
        assertEquals("555 0102", text(1, R.id.phnNumberText));
    }

    @Test
    public void rowOpensContactDetails() {
        list.getChildAt(1).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The whole Contacts object travels as the Serializable extra "contactModel"; row 1 is Bob
        // Stone because of the case-insensitive order.
        assertEquals("Bob Stone", ((Contacts) started.getSerializableExtra("contactModel")).getContactName());
    }

    @Test
    public void callIconCallsTheOnlyNumber() {
        // Row 0 is alice, whose single number is called with no picker in between.
        list.getChildAt(0).findViewById(R.id.ivCall).performClick();

        assertCalled("555 0101");
    }

    @Test
    public void callIconAsksWhichNumberWhenSeveral() {
        list.getChildAt(1).findViewById(R.id.ivCall).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Bob's two numbers make two picker items, and nothing is started until one is chosen;
        // item 1 is the second number, 555 0103.
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(picker).clickOnItem(1);
        assertCalled("555 0103");
    }

    @Test
    public void callAsksToBecomeTheDefaultPhoneAppFirst() {
        // Not the default phone app, so the call icon first shows a prompt whose okText starts a
        // RoleManager role request for a result. The test then becomes the default app before
        // delivering RESULT_OK, and the call then goes to 555 0101.
        TestPhone.setDefaultPhoneApp(false);
        list.getChildAt(0).findViewById(R.id.ivCall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());

        TestPhone.setDefaultPhoneApp(true);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertCalled("555 0101");
    }

    @Test
    public void addContactMenuAsksForTheAccountThenOpensTheForm() {
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.addContact, 0);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        // The sheet's account list fills in after the sheet shows; exactly one account row is
        // expected.
        waitUntil(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        sheet.findViewById(R.id.actionButton).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), started.getComponent().getClassName());
        // With the one account picked and no number typed, the form gets "Phone" as the name extra
        // and an empty number.
        assertEquals("Phone", started.getStringExtra("name"));
        assertEquals("", started.getStringExtra("number"));
    }

    @Test
    public void searchMenuOpensSearch() {
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.search, 0);

        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
