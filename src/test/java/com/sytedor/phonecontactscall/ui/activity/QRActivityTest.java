/*
 * Opens QRActivity with a one-number contact in the "contactModel" extra and waits for its QR
 * bitmap. The tests then check the shown text and image, the saved PNG and the shared file,
 * decoding each image back to text with ZXing. Every check expects the same payload: "Name : " and
 * the name with a trailing space, a blank line, then "Phone : " and the number followed by a
 * newline.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static com.sytedor.phonecontactscall.TestPhone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/** The QR code screen, as the contact details' QR button opens it. */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {
    private Application app;
    private QRActivity qr;

    @Before
    public void open() {
        app = TestPhone.setUp();
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        numbers.add(new PhoneNumber("555 0140", 2, ""));
        // The contact has no mail ids, and the expected payload holds only the name and phone
        // lines.
        Contacts jo = new Contacts(4, "Jo Vale", "Jo", "Vale", 0, "", numbers, new ArrayList<MailID>());
        qr = Robolectric.buildActivity(QRActivity.class, new Intent(app, QRActivity.class).putExtra("contactModel", jo)).setup().get();
        // setup() can return before qrBitmap is set, and every test reads the image, so open
        // blocks until it exists.
        waitUntil(() -> qr.qrBitmap != null);
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row into one array, turns them into luminance and
     * binarizes them with HybridBinarizer, then lets QRCodeReader read the text. QRCodeReader
     * throws if it finds no code, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsTheContactAsAQrCode() throws Exception {
        assertEquals("Jo Vale", ((TextView) qr.findViewById(R.id.contactName)).getText().toString());
        assertEquals("555 0140\n", ((TextView) qr.findViewById(R.id.contactNumber)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        assertEquals("Name : Jo Vale \n\nPhone : 555 0140\n", decode(shown));
    }

    @Test
    public void savesTheQrImageToThePictures() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow content resolver hands out ids from 1, so the first insert gets
        // EXTERNAL_CONTENT_URI/1, and the bytes the activity writes there land in saved; the
        // stream must be registered before the click.
        shadowOf(qr.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        qr.findViewById(R.id.saveImageBtn).performClick();

        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.InsertStatement insert = shadowOf(qr.getContentResolver()).getInsertStatements().get(0);
        // The display name is "QR_" plus the contact name plus ".png".
        assertEquals("QR_Jo Vale.png", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        byte[] png = saved.toByteArray();
        assertEquals("Name : Jo Vale \n\nPhone : 555 0140\n", decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void sharesTheQrImage() throws Exception {
        qr.findViewById(R.id.shareBtn).performClick();

        // Sharing goes through a chooser, and its EXTRA_INTENT holds the image/png send intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", shared.getType());
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri comes from this package's ".fileprovider" authority; the test finds the
        // file by the uri's last segment at the root of the app's external files directory.
        assertEquals(app.getPackageName() + ".fileprovider", image.getAuthority());
        File file = new File(app.getExternalFilesDir(null), image.getLastPathSegment());
        assertEquals("Name : Jo Vale \n\nPhone : 555 0140\n", decode(BitmapFactory.decodeFile(file.getPath())));
    }
}
