/*
 * Drives AddContactActivity through Robolectric against the contacts store from TestProviders. The
 * tests fill names, number rows and mail rows, add and remove rows, pick or remove a photo, and
 * save, update or cancel. Results are checked through toasts, the activity's finishing state and
 * result intent, and row counts in the provider's raw_contacts, data, data_view and contacts
 * tables. The save helper waits for the activity to finish before anything is read back. Every
 * test runs at a fixed w411dp-h891dp screen, and TestPhone.setUp and finish bracket each test.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/** The add / edit contact form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddContactActivityTest {
    /**
     * These are the contact-data mime types for phone numbers and email addresses, used to count
     * rows in the data table.
     */
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";

    private Application app;
    private TestProviders contacts;
    private AddContactActivity form;

    @Before
    public void setUp() {
        app = TestPhone.setUp();
        contacts = TestProviders.contacts();
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /** The form as the Contacts tab opens it after the account sheet. */
    private void openNew() {
        // Both name and type are Phone here, and the first test checks that this value becomes the
        // toolbar title and the account the contact is saved under. The empty number leaves the
        // first number row blank.
        Intent intent = new Intent(app, AddContactActivity.class)
                .putExtra("name", "Phone").putExtra("type", "Phone").putExtra("number", "");
        form = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
    }

    private RecyclerView numbers() {
        return form.findViewById(R.id.numberRecyclerView);
    }

    /**
     * Waits for the row to be laid out, then picks the number field or the email field by which
     * list was passed in. Any list other than the number list gets the email field id.
     */
    private void typeRow(RecyclerView rows, int row, String text) {
        waitUntil(() -> rows.getChildCount() > row);
        ((EditText) rows.getChildAt(row).findViewById(rows.getId() == R.id.numberRecyclerView ? R.id.numberEdt : R.id.emailEdt)).setText(text);
    }

    private void save() {
        form.findViewById(R.id.saveText).performClick();
        // Waiting for isFinishing keeps the counts that follow from running before the save has
        // finished.
        waitUntil(form::isFinishing);
    }

    @Test
    public void addsAContactWithNamesNumbersAndMails() {
        openNew();
        assertEquals("Phone", ((MaterialToolbar) form.findViewById(R.id.materialToolbar)).getTitle());
        ((EditText) form.findViewById(R.id.firstNameEdt)).setText("Dana");
        ((EditText) form.findViewById(R.id.lastNameEdt)).setText("Hill");
        typeRow(numbers(), 0, "555 0110");
        // Adds a second, empty number row for the next typeRow call.
        form.findViewById(R.id.addNumberText).performClick();
        typeRow(numbers(), 1, "555 0111");
        typeRow(form.findViewById(R.id.mailRecyclerView), 0, "dana@example.com");
        save();

        assertEquals(app.getString(R.string.contact_saved), ShadowToast.getTextOfLatestToast());
        // One raw contact is created under the Phone account.
        assertEquals(1, contacts.count("raw_contacts", "account_name = 'Phone' AND account_type = 'Phone'"));
        // The display name joins first and last name with a space, and data2 and data3 hold the
        // given and family names.
        assertEquals(1, contacts.count("data_view", "display_name = 'Dana Hill' AND data2 = 'Dana' AND data3 = 'Hill'"));
        // Both typed numbers are stored as phone rows, exactly as typed, including the space.
        assertEquals(2, contacts.count("data", "mimetype = ? AND data1 IN ('555 0110', '555 0111')", PHONE));
        assertEquals(1, contacts.count("data", "mimetype = ? AND data1 = 'dana@example.com'", EMAIL));
    }

    @Test
    public void aContactNeedsAName() {
        openNew();
        typeRow(numbers(), 0, "555 0110");
        // The click is made directly, without waiting, because a refused save keeps the activity
        // open.
        form.findViewById(R.id.saveText).performClick();

        assertEquals(app.getString(R.string.one_field_required), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // Nothing reached the provider: not a single raw contact row exists.
        assertEquals(0, contacts.count("raw_contacts", null));
    }

    @Test
    public void editsAnExistingContact() {
        long id = contacts.add("Eve Lake", false, "555 0120");
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        numbers.add(new PhoneNumber("555 0120", 2, ""));
        // Edit mode opens with a serialised Contacts model and updateData set to true. The model
        // carries the id the provider returned for the saved contact.
        Contacts eve = new Contacts((int) id, "Eve Lake", "Eve", "Lake", 0, "", numbers, new ArrayList<MailID>());
        Intent intent = new Intent(app, AddContactActivity.class).putExtra("contactModel", eve).putExtra("updateData", true);
        form = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        assertEquals("Eve", ((EditText) form.findViewById(R.id.firstNameEdt)).getText().toString());
        // In edit mode the save button shows the update text.
        assertEquals(app.getString(R.string.update), ((TextView) form.findViewById(R.id.saveText)).getText().toString());

        ((EditText) form.findViewById(R.id.lastNameEdt)).setText("Shore");
        typeRow(numbers(), 0, "555 0121");
        save();

        assertEquals(app.getString(R.string.contact_updated), ShadowToast.getTextOfLatestToast());
        ShadowActivity shadow = shadowOf(form);
        // The edited model comes back to the caller with RESULT_OK and a name rebuilt from the new
        // last name.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Eve Shore", ((Contacts) shadow.getResultIntent().getSerializableExtra("contactModel")).getContactName());
        assertEquals(1, contacts.count("contacts", "display_name = 'Eve Shore'"));
        assertEquals(1, contacts.count("data", "mimetype = ? AND data1 = '555 0121'", PHONE));
        // The number was replaced, not added: the old value no longer exists.
        assertEquals(0, contacts.count("data", "mimetype = ? AND data1 = '555 0120'", PHONE));
    }

    @Test
    public void rowsAreAddedAndRemovedButOneStays() {
        openNew();
        form.findViewById(R.id.addNumberText).performClick();
        waitUntil(() -> numbers().getChildCount() == 2);
        // Removing the second row succeeds while another row remains.
        numbers().getChildAt(1).findViewById(R.id.removeButton).performClick();
        waitUntil(() -> numbers().getChildCount() == 1);

        // Removing the last remaining row is refused with the one-field-required toast, and the
        // adapter still holds one item.
        numbers().getChildAt(0).findViewById(R.id.removeButton).performClick();
        assertEquals(app.getString(R.string.one_field_required), ShadowToast.getTextOfLatestToast());
        assertEquals(1, numbers().getAdapter().getItemCount());
    }

    /**
     * Opens the photo sheet, taps the chosen source button, and hands the started picker back the
     * given result with RESULT_OK.
     */
    private void pickPhoto(int source, Intent result) {
        form.findViewById(R.id.circleImageView).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(source).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void photoFromTheGalleryIsSavedWithTheContact() throws Exception {
        // A small PNG in the cache directory is offered as the gallery pick through its file Uri.
        File png = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openNew();
        pickPhoto(R.id.galleryBtn, new Intent().setData(Uri.fromFile(png)));
        // The remove-photo button becoming visible shows that the picked image was loaded into the
        // form.
        waitUntil(() -> form.findViewById(R.id.removeProfile).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.firstNameEdt)).setText("Finn");
        save();

        // data15 holds the photo blob, so a non-null value means a photo was written with the
        // contact.
        assertEquals(1, contacts.count("data", "mimetype = 'vnd.android.cursor.item/photo' AND data15 IS NOT NULL"));
    }

    @Test
    public void aLargeGalleryPhotoIsScaledDownBeforeSaving() throws Exception {
        Bitmap noise = Bitmap.createBitmap(900, 800, Bitmap.Config.ARGB_8888);
        // Seeded random opaque pixels compress poorly, which keeps the PNG above the 1572864 bytes
        // asserted below, and the seed makes the file the same on every run.
        Random random = new Random(1);
        int[] pixels = new int[900 * 800];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        noise.setPixels(pixels, 0, 900, 0, 0, 900, 800);
        File png = new File(app.getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 1572864);
        openNew();
        pickPhoto(R.id.galleryBtn, new Intent().setData(Uri.fromFile(png)));
        // The wait also covers the loading dialog closing, so saving does not start before the
        // picked image has been processed.
        waitUntil(() -> form.findViewById(R.id.removeProfile).getVisibility() == View.VISIBLE && !form.loadingDialog.isShowing());
        ((EditText) form.findViewById(R.id.firstNameEdt)).setText("Ida");
        save();

        try (Cursor photo = contacts.rows("data", "mimetype = 'vnd.android.cursor.item/photo'")) {
            photo.moveToFirst();
            byte[] jpeg = photo.getBlob(photo.getColumnIndexOrThrow("data15"));
            Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The stored JPEG decodes to 960 by 730 pixels from the 900 by 800 source.
            assertEquals(960, stored.getWidth());
            assertEquals(730, stored.getHeight());
        }
    }

    @Test
    public void photoFromTheCameraCanBeRemovedAgain() {
        openNew();
        // With no photo yet, the remove button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.removeProfile).getVisibility());
        // The camera result carries its bitmap in the data extra, not in a Uri.
        pickPhoto(R.id.cameraBtn, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> form.findViewById(R.id.removeProfile).getVisibility() == View.VISIBLE);

        // Removing the photo hides the button again, and the save that follows writes no photo
        // row.
        form.findViewById(R.id.removeProfile).performClick();
        assertEquals(app.getString(R.string.profile_removed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.removeProfile).getVisibility());
        ((EditText) form.findViewById(R.id.firstNameEdt)).setText("Gus");
        save();
        assertEquals(0, contacts.count("data", "mimetype = 'vnd.android.cursor.item/photo'"));
    }

    @Test
    public void cancelLeavesWithoutSaving() {
        openNew();
        ((EditText) form.findViewById(R.id.firstNameEdt)).setText("Hal");
        // Cancel finishes the activity even though a first name was typed, and no raw contact is
        // written.
        form.findViewById(R.id.cancelText).performClick();

        assertTrue(form.isFinishing());
        assertEquals(0, contacts.count("raw_contacts", null));
    }
}
