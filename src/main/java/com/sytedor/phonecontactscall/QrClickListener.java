/*
 * Works on the QR bitmap it reads from QRActivity at each click, so the activity must have drawn
 * it before save or share can succeed. Saving inserts a MediaStore image entry and writes PNG
 * bytes to the stream the content resolver opens for it. Sharing writes the PNG to the app's
 * external files directory and hands a FileProvider content URI to a chooser. An IOException on
 * either path is printed and shown as the generic error toast.
 */
package com.sytedor.phonecontactscall;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sytedor.phonecontactscall.ui.activity.QRActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Clicks of the QR screen: 0 leaves the screen, 1 saves the QR image to the pictures, any other
 * action shares it as a PNG through the app's file provider.
 */
public final class QrClickListener implements View.OnClickListener {
    public final QRActivity activity;
    public final int action;

    public QrClickListener(QRActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        QRActivity activity = this.activity;
        if (this.action == 0) {
            activity.finish();
            return;
        }
        Bitmap qrBitmap = activity.qrBitmap;
        // Until the code has been drawn there is no image to save or share.
        if (qrBitmap == null) {
            ActivityUtils.showToast(activity, R.string.something_wrong);
            return;
        }
        // The file name is built from the contact's name, e.g. a contact named Ann gives
        // QR_Ann.png, and both save and share use it.
        String fileName = "QR_" + activity.contact.getContactName() + ".png";
        try {
            if (this.action == 1) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // insert can return null, and openOutputStream is tried only on a real URI; either
                // null leads to the error toast below.
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream outputStream = uri != null ? activity.getContentResolver().openOutputStream(uri) : null;
                if (outputStream == null) {
                    ActivityUtils.showToast(activity, R.string.something_wrong);
                    return;
                }
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                ActivityUtils.showToast(activity, R.string.image_saved);
                return;
            }
            // FileOutputStream replaces any earlier file of the same name, so sharing one contact
            // again overwrites the last image.
            File file = new File(activity.getExternalFilesDir(null), fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            // The authority must match a provider declared as the package name plus
            // ".fileprovider", or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_share)));
        } catch (IOException e) {
            e.printStackTrace();
            ActivityUtils.showToast(activity, R.string.something_wrong);
        }
    }
}
