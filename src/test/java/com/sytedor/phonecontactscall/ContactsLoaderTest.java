/*
 * Tests ContactsLoader on a bare FragmentActivity: load passes the kind and a callback that stores
 * the result in loaded, so loaded stays null when the callback never runs.
 */
package com.sytedor.phonecontactscall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.Contacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** All contacts, as the Contacts tab, the dialer and the search screen load them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsLoaderTest {
    private TestProviders contacts;
    private FragmentActivity activity;
    private List<Contacts> loaded;

    @Before
    public void setUp() {
        contacts = TestProviders.contacts();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void load(int kind) {
        new ContactsLoader(activity, result -> loaded = (ArrayList<Contacts>) result, kind).invoke();
    }

    private static String names(List<Contacts> list) {
        StringBuilder names = new StringBuilder();
        for (Contacts contact : list) {
            names.append(contact.getContactName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void allContactsListEmojiNamesFirstThenByNameIgnoringCase() {
        // TestPhone.setUp is the only step the permission test below leaves out, and that test
        // expects nothing to load.
        TestPhone.setUp();
        contacts.add("bea Moss", false, "555 0150");
        contacts.add("Zed \uD83D\uDE00", true, "555 0151");
        contacts.add("Al Brook", false, "555 0152", "555 0153");
        load(0);

        // The name with the surrogate-pair character comes first though added second, then Al
        // Brook before bea Moss, so case is ignored in the name order.
        assertEquals("Zed \uD83D\uDE00;Al Brook;bea Moss;", names(loaded));
        Contacts al = loaded.get(1);
        assertEquals(2, al.getContactNumList().size());
        // Both of Al Brook's numbers sit on one contact, and the first name is the part before the
        // space.
        assertEquals("Al", al.getFirstName());
    }

    @Test
    public void nothingIsLoadedWithoutTheContactsPermission() {
        contacts.add("Di Hart", false, "555 0170");
        load(0);

        assertNull(loaded);
    }
}
