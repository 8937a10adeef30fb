/*
 * Robolectric tests of the Favorites tab. openFavoritesTab seeds three contacts, two flagged true,
 * and waits until the list shows those two. Tests then click rows, call icons and star images and
 * check the intents started, the number called, the toast and the provider's starred column, which
 * TestProviders.rows reads back through a Cursor.
 */
package com.sytedor.phonecontactscall;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Favorites tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {
    private Application app;
    private TestProviders contacts;
    private FavoriteFragment fragment;
    private RecyclerView list;

    @Before
    public void openFavoritesTab() {
        app = TestPhone.setUp();
        contacts = TestProviders.contacts();
        contacts.add("Carl Oak", false, "555 0104");
        contacts.add("Bob Stone", true, "555 0102", "555 0103");
        // Carl Oak, flagged false, is left out; Alice, added after Bob, is expected first, so the
        // list is ordered by name.
        contacts.add("Alice Reed", true, "555 0101");
        fragment = (FavoriteFragment) TestPhone.openTab(R.id.favorites);
        list = (RecyclerView) fragment.binding.recyclerView;
        waitUntil(() -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private String name(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nameText)).getText().toString();
    }

    @Test
    public void listsStarredContactsOnly() {
        assertEquals("Alice Reed", name(0));
        assertEquals("Bob Stone", name(1));
        // The star image is shown on listed rows and is the control that removes a favorite.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.favoriteImage).getVisibility());
    }

    @Test
    public void rowOpensContactDetails() {
        list.getChildAt(0).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Alice Reed", ((Contacts) started.getSerializableExtra("contactModel")).getContactName());
    }

    @Test
    public void callIconCallsTheOnlyNumber() {
        list.getChildAt(0).findViewById(R.id.ivCall).performClick();

        assertCalled("555 0101");
    }

    @Test
    public void callIconAsksWhichNumberWhenSeveral() {
        list.getChildAt(1).findViewById(R.id.ivCall).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(1);

        assertCalled("555 0103");
    }

    @Test
    public void starRemovesTheContactFromFavorites() {
        list.getChildAt(0).findViewById(R.id.favoriteImage).performClick();
        // Removal updates the list after the click returns, so the test waits for one row; Bob
        // then moves up to row 0.
        waitUntil(() -> list.getChildCount() == 1);

        assertEquals(app.getString(R.string.remove_from_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals("Bob Stone", name(0));
        // try-with-resources closes the cursor; Alice's row in the contacts table must now have
        // starred 0.
        try (Cursor alice = contacts.rows("contacts", "display_name = 'Alice Reed'")) {
            alice.moveToFirst();
            assertEquals(0, alice.getInt(alice.getColumnIndexOrThrow("starred")));
        }
    }

    @Test
    public void removingTheLastFavoriteShowsTheEmptyView() {
        // Row 1 is clicked first so that both indexes exist whether or not the first removal has
        // already re-laid the list: after Bob goes, Alice is still row 0.
        list.getChildAt(1).findViewById(R.id.favoriteImage).performClick();
        list.getChildAt(0).findViewById(R.id.favoriteImage).performClick();
        waitUntil(() -> list.getChildCount() == 0);

        // With no favorites left, the container of noDataLayout, reached through the LayoutBinding
        // cast, is visible.
        assertEquals(View.VISIBLE, ((LayoutBinding) fragment.binding.noDataLayout).container.getVisibility());
    }
}
