/*
 * Robolectric tests that drive ContactDetailsActivity for one seeded contact with two numbers.
 * setUp inserts the contact into the fake contacts provider and builds a matching Contacts model.
 * Each test then calls open() to launch the screen with that model, clicks its views, and checks
 * the resulting intents, dialogs, toasts, provider rows or view state. The fields are rebuilt
 * before every test, and TestPhone.finish runs after every test. The tests cover calling,
 * messaging, video calls, copying, favorites, blocking, editing, QR, sharing a vCard, deleting,
 * and the hand-off when a permission is missing.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.assertCalled;
import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.TestProviders;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The contact details screen, as a contacts list row opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ContactDetailsActivityTest {
    private Application app;
    private TestProviders contacts;
    /**
     * Fake blocked-numbers provider, read back by table and selection to see which numbers the
     * block button wrote.
     */
    private TestProviders blocked;
    /**
     * Model handed to the screen; its name and numbers mirror the row inserted in setUp, so UI
     * text and provider checks agree.
     */
    private Contacts ivy;
    private ContactDetailsActivity details;

    @Before
    public void setUp() {
        // The application returned here is the one whose started activities, permissions and files
        // the tests inspect through shadowOf.
        app = TestPhone.setUp();
        contacts = TestProviders.contacts();
        blocked = TestProviders.blockedNumbers();
        // The provider id is reused in the model below, so actions that work by contact id reach
        // this inserted row.
        long id = contacts.add("Ivy Park", false, "555 0130", "555 0131");
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        // Type 2 is the number type that showsTheContactAndCallsANumber expects to be labelled
        // "Mobile".
        numbers.add(new PhoneNumber("555 0130", 2, ""));
        numbers.add(new PhoneNumber("555 0131", 2, ""));
        // The provider id is narrowed to int for the model. The model has an empty mail list, so
        // only the two numbers appear in the shared card.
        ivy = new Contacts((int) id, "Ivy Park", "Ivy", "Park", 0, "", numbers, new ArrayList<MailID>());
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    private void open() {
        // Both the full model and its id travel as extras, as a contacts list row sends them.
        Intent intent = new Intent(app, ContactDetailsActivity.class).putExtra("contactModel", ivy).putExtra("contactID", ivy.getContactID());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        details = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
    }

    private RecyclerView numbers() {
        // getChildAt only reaches rows the list has laid out, so the tests rely on both rows
        // fitting the tall screen size set in @Config.
        return details.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTheContactAndCallsANumber() {
        open();
        assertEquals("Ivy Park", ((TextView) details.findViewById(R.id.nameText)).getText().toString());
        // Child 1 is the second number, 555 0131, added with type 2, which shows as "Mobile".
        assertEquals("555 0131", ((TextView) numbers().getChildAt(1).findViewById(R.id.numberText)).getText().toString());
        assertEquals("Mobile", ((TextView) numbers().getChildAt(1).findViewById(R.id.labelText)).getText().toString());

        // Each row's call button dials that row's own number, not the first one.
        numbers().getChildAt(1).findViewById(R.id.callBtn).performClick();
        assertCalled("555 0131");
    }

    @Test
    public void callAsksToBecomeTheDefaultPhoneAppFirst() {
        // With the app not default, the call shows a prompt first. Its OK button leads to a role
        // request started for a result.
        TestPhone.setDefaultPhoneApp(false);
        open();
        numbers().getChildAt(0).findViewById(R.id.callBtn).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.okText).performClick();
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());

        // The flag is switched to default before the result arrives, so the held call to row 0's
        // number can go through on RESULT_OK.
        TestPhone.setDefaultPhoneApp(true);
        shadowOf(details).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertCalled("555 0130");
    }

    @Test
    public void messagesAndVideoCallsANumber() {
        open();
        numbers().getChildAt(0).findViewById(R.id.smsBtn).performClick();
        // Activity starts are read back in order from the application's shadow queue.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The data string is decoded so the space in the number compares as a plain space.
        assertEquals("smsto:555 0130", Uri.decode(sms.getDataString()));

        numbers().getChildAt(0).findViewById(R.id.vcBtn).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.apps.tachyon.action.CALL", video.getAction());
        assertEquals("tel:555 0130", Uri.decode(video.getDataString()));
    }

    @Test
    public void longPressCopiesTheNumber() {
        open();
        // Long press on the row container, not a button, copies that row's number and confirms it
        // with a toast.
        numbers().getChildAt(1).findViewById(R.id.numberContainer).performLongClick();

        assertEquals(app.getString(R.string.number_copied), ShadowToast.getTextOfLatestToast());
        assertEquals("555 0131", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favoriteButtonStarsAndUnstars() {
        open();
        details.findViewById(R.id.favoriteBtn).performClick();
        assertEquals(app.getString(R.string.add_to_favorites), ShadowToast.getTextOfLatestToast());
        // The button toggles the contact's starred flag, so the starred count goes from 1 after
        // the first click to 0 after the second.
        assertEquals(1, contacts.count("contacts", "starred = 1"));
        // getCreatedFromResId shows which drawable resource the star image was last set from.
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(((ImageView) details.findViewById(R.id.favoriteImage)).getDrawable()).getCreatedFromResId());

        details.findViewById(R.id.favoriteBtn).performClick();
        assertEquals(app.getString(R.string.remove_from_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts.count("contacts", "starred = 1"));
    }

    @Test
    public void blockButtonBlocksAndUnblocksEveryNumber() {
        open();
        TextView block = details.findViewById(R.id.blockText);
        // One click blocks all of the contact's numbers: two rows are expected, one for each
        // number.
        block.performClick();
        assertEquals(app.getString(R.string.number_blocked), ShadowToast.getTextOfLatestToast());
        assertEquals(2, blocked.count("blocked", "original_number IN ('555 0130', '555 0131')"));
        // The same view is relabelled after each click, so its text shows the next action, Unblock
        // and then Block.
        assertEquals(app.getString(R.string.unblock), block.getText().toString());

        block.performClick();
        assertEquals(app.getString(R.string.number_unblocked), ShadowToast.getTextOfLatestToast());
        // A null selection counts every row, so unblocking must leave the blocked table empty.
        assertEquals(0, blocked.count("blocked", null));
        assertEquals(app.getString(R.string.block), block.getText().toString());
    }

    @Test
    public void onlyTheDefaultPhoneAppBlocks() {
        open();
        // The flag is turned off after open(), so the screen opens normally and only the block
        // action refuses, with a toast and no rows written.
        TestPhone.setDefaultPhoneApp(false);
        details.findViewById(R.id.blockText).performClick();

        assertEquals(app.getString(R.string.set_app_as_default), ShadowToast.getTextOfLatestToast());
        assertEquals(0, blocked.count("blocked", null));
    }

    @Test
    public void editOpensTheFormAndShowsTheSavedContact() {
        open();
        details.findViewById(R.id.editBtn).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(AddContactActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The form is started for a result with updateData set, which marks it as editing this
        // contact.
        assertTrue(edit.intent.getBooleanExtra("updateData", false));

        Contacts saved = ((Contacts) edit.intent.getSerializableExtra("contactModel"));
        saved.setContactName("Ivy Stone");
        // The model from the outgoing intent is renamed and returned as the result, just as the
        // form would return the saved contact.
        shadowOf(details).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("contactModel", saved));
        // The check polls with waitUntil rather than asserting once, so it passes whether the new
        // name shows at once or after later work.
        waitUntil(() -> ((TextView) details.findViewById(R.id.nameText)).getText().toString().equals("Ivy Stone"));
    }

    @Test
    public void qrButtonOpensTheQrCode() {
        open();
        details.findViewById(R.id.qrCodeBtn).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ivy Park", ((Contacts) started.getSerializableExtra("contactModel")).getContactName());
    }

    @Test
    public void shareSendsTheContactCardFile() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/x-vcard");
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messenger";
        messenger.activityInfo.name = "ShareActivity";
        // A matching share target is registered before open(), so the package manager can resolve
        // a vCard send.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, messenger);
        open();
        details.findViewById(R.id.shareText).performClick();

        // The send is wrapped in a chooser; the real intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/x-vcard", shared.getType());
        Uri card = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", card.getAuthority());
        // The file is named after the contact, for example "Ivy Park" gives "Ivy Park.vcf", and is
        // served through the app's fileprovider authority.
        assertEquals("Ivy Park.vcf", card.getLastPathSegment());
        // The card is written under the app's external files dir, so it is read back from there by
        // its file name.
        String text = new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), card.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
        // One FN line comes from the name and one TEL line from each number, joined with plain
        // newlines.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Ivy Park\nTEL:555 0130\nTEL:555 0131\nEND:VCARD", text);
    }

    @Test
    public void deleteAsksThenDeletesTheContact() {
        open();
        details.findViewById(R.id.deleteContactText).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_contact), ((TextView) confirm.findViewById(R.id.titleText)).getText().toString());
        // Only the dialog's OK deletes: the raw contact row goes, a toast confirms, and the screen
        // finishes.
        confirm.findViewById(R.id.okText).performClick();

        assertEquals(app.getString(R.string.contact_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts.count("raw_contacts", null));
        assertTrue(details.isFinishing());
    }

    @Test
    public void withoutThePermissionsTheScreenHandsOverToTheDefaultAppScreen() {
        // Losing one required permission is enough for the screen to hand over on open.
        shadowOf(app).denyPermissions("android.permission.READ_CALL_LOG");
        open();

        assertEquals(SetDefaultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void deleteCanBeCancelled() {
        open();
        details.findViewById(R.id.deleteContactText).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancelText).performClick();

        // Cancel only closes the dialog: the raw contact row stays and no toast is shown at all.
        assertTrue(!confirm.isShowing());
        assertEquals(1, contacts.count("raw_contacts", null));
        assertNull(ShadowToast.getLatestToast());
    }
}
