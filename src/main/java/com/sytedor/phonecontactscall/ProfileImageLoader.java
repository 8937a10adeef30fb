/*
 * Runs one of three photo tasks for an AddContactActivity, chosen by actionId. It can decode the
 * image at photoUri at full size, show the loading dialog, or decode the image at half resolution
 * and scale it to a fixed size. Both decoders store the bitmap in photoBitmap and then post a
 * ContactUiRunnable through runOnUiThread, so view updates happen on the UI thread. invoke()
 * passes any throwable through unchanged via sneakyThrow.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

import java.io.InputStream;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class ProfileImageLoader implements ActionCallback {
    public final int actionId;
    public final AddContactActivity activity;

    public ProfileImageLoader(AddContactActivity addContactActivity, int i) {
        this.actionId = i;
        this.activity = addContactActivity;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.actionId) {
                case 0:
                    return loadProfilePhoto();
                case 1:
                    return showLoadingDialog();
                default:
                    return loadScaledProfilePhoto();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final Object loadScaledProfilePhoto() throws Exception {
        InputStream openInputStream = this.activity.getContentResolver().openInputStream(this.activity.photoUri);
        // When the provider gives no stream, this method returns null rather than Unit.
        if (openInputStream == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each dimension while decoding, so a 4000x3000 image decodes as
            // 2000x1500 before the resize below.
            options.inSampleSize = 2;
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[16384];
            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
            // The resize ignores the source aspect ratio, so 2000x1500 becomes exactly 960x730. A
            // failed decode leaves photoBitmap null, and the UI runnable is still posted.
            this.activity.photoBitmap = decodeStream != null ? Bitmap.createScaledBitmap(decodeStream, 960, 730, false) : null;
            this.activity.runOnUiThread(new ContactUiRunnable(this.activity, 0));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the stream before the original throwable propagates; closeFinally
                // attaches any close failure to it as a suppressed exception.
                CloseableKt.closeFinally(openInputStream, e);
            }
        }
        CloseableKt.closeFinally(openInputStream, null);
        return Unit.INSTANCE;
    }

    public final Object loadProfilePhoto() {
        Unit unit = Unit.INSTANCE;
        AddContactActivity addContactActivity = this.activity;
        Uri photoUri = addContactActivity.photoUri;
        try {
            InputStream openInputStream = addContactActivity.getContentResolver().openInputStream(photoUri);
            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
            if (openInputStream != null) {
                openInputStream.close();
            }
            if (decodeStream != null) {
                addContactActivity.photoBitmap = decodeStream;
                addContactActivity.runOnUiThread(new ContactUiRunnable(addContactActivity, 1));
            }
        } catch (Exception e) {
            // Exceptions from opening or reading the URI are printed and swallowed, which leaves
            // photoBitmap as it was and posts nothing.
            e.printStackTrace();
        }
        return unit;
    }

    public final Object showLoadingDialog() {
        Unit unit = Unit.INSTANCE;
        ActivityUtils.showDialog(this.activity.loadingDialog);
        return unit;
    }

    // Rethrows checked exceptions out of invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast makes this throw the original throwable unwrapped. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
