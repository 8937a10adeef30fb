/*
 * One click listener serves several buttons of the contact details screen, and the actionId given
 * at construction picks what a click does. Every branch works on the owning activity: it opens the
 * QR or edit screen with the contact, finishes the screen, shares a vCard file, or builds and
 * dismisses a dialog. Cases 4 and 1 share the activity's dialog field. Case 4 stores a new dialog
 * there and wires its secondary view to a fresh listener with action 1, and action 1 later
 * dismisses whatever dialog that field holds.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class ContactActionListener implements View.OnClickListener {
    /**
     * Cases 0 to 4 each have their own branch, and any other value opens the edit screen.
     */
    public final int actionId;
    public final ContactDetailsActivity activity;

    public ContactActionListener(ContactDetailsActivity contactDetailsActivity, int i) {
        this.actionId = i;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailsActivity contactDetailsActivity = this.activity;
        switch (this.actionId) {
            case 0:
                Bundle bundle = new Bundle();
                // Passes the whole contact object as a Serializable extra under the key
                // contactModel.
                bundle.putSerializable("contactModel", contactDetailsActivity.contact);
                ActivityUtils.startActivity(contactDetailsActivity, QRActivity.class, bundle);
                return;
            case 1:
                Dialog dialog = contactDetailsActivity.dialog;
                // The click does nothing when the activity holds no dialog; case 4 is the branch
                // here that creates one.
                if (dialog != null) {
                    ActivityUtils.dismissDialog(dialog);
                    return;
                }
                return;
            case 2:
                contactDetailsActivity.finish();
                return;
            case 3:
                String str;
                // A contact with no numbers still produces a card, holding only the FN name line.
                if (contactDetailsActivity.contact.getContactNumList().isEmpty()) {
                    str = "BEGIN:VCARD\nVERSION:3.0\nFN:" + contactDetailsActivity.contact.getContactName() + "\nEND:VCARD";
                } else {
                    StringBuilder numbers = new StringBuilder();
                    Iterator<PhoneNumber> iterator = contactDetailsActivity.contact.getContactNumList().iterator();
                    while (iterator.hasNext()) {
                        // Each number gets its own TEL line, so two numbers a and b give TEL:a,
                        // newline, TEL:b, newline, before END:VCARD.
                        numbers.append("TEL:").append(iterator.next().getNumber());
                        numbers.append("\n");
                    }
                    str = "BEGIN:VCARD\nVERSION:3.0\nFN:" + contactDetailsActivity.contact.getContactName() + "\n" + numbers + "END:VCARD";
                }
                // The file name is the contact name plus .vcf, and sharing the same name again
                // overwrites that file's contents.
                String fileName = contactDetailsActivity.contact.getContactName() + ".vcf";
                File file = new File(contactDetailsActivity.getExternalFilesDir(null), fileName);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // The text is encoded as UTF-8 so that names outside ASCII keep their
                        // characters in the file.
                        byte[] bytes = str.getBytes(Charsets.UTF_8);
                        AppUtils.checkNotNullWithMessage(bytes, "getBytes(...)");
                        fileOutputStream.write(bytes);
                    } catch (Throwable th) {
                        // If the write fails, closeFinally closes the stream, attaches any failure
                        // from close as a suppressed exception, and the first error is then
                        // rethrown.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    // On success the stream is closed before the file is handed out, so the
                    // receiving app reads the complete content.
                    CloseableKt.closeFinally(fileOutputStream, (Throwable) null);
                    // The content URI comes from the provider whose authority is the package name
                    // plus .fileprovider.
                    Uri uri = FileProvider.getUriForFile(contactDetailsActivity, contactDetailsActivity.getPackageName() + ".fileprovider", file);
                    AppUtils.checkNotNullWithMessage(uri, "getUriForFile(...)");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/x-vcard");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.SUBJECT", contactDetailsActivity.getString(R.string.app_name));
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URI.
                    intent.addFlags(1);
                    // The chooser opens only if some app can take the share; otherwise the user
                    // sees the something_wrong toast.
                    if (intent.resolveActivity(contactDetailsActivity.getPackageManager()) != null) {
                        Intent createChooser = Intent.createChooser(intent, "Choose one");
                        contactDetailsActivity.startActivity(createChooser);
                        return;
                    }
                    ActivityUtils.showToast(contactDetailsActivity, R.string.something_wrong);
                } catch (IOException e) {
                    e.printStackTrace();
                    ActivityUtils.showToast(contactDetailsActivity, R.string.something_wrong);
                }
                return;
            case 4:
                // Created before the dialog so it can be handed to the tertiary view's click
                // handler below.
                DialerRoleTask dialerRoleTask = new DialerRoleTask(contactDetailsActivity, 0);
                contactDetailsActivity.getClass();
                ResourceHolder inflate = ResourceHolder.inflate(contactDetailsActivity.getLayoutInflater());
                // Stored on the activity so that action 1 can later find it and dismiss it.
                contactDetailsActivity.dialog = new Dialog(contactDetailsActivity, R.style.DialogTheme);
                Window window = contactDetailsActivity.dialog.getWindow();
                if (window != null) {
                    WindowHelper.setBackgroundColor(0, window);
                }
                Dialog dialog2 = contactDetailsActivity.dialog;
                dialog2.setContentView((LinearLayout) inflate.primary);
                // The dialog is shown first. Its secondary view then gets action 1, which
                // dismisses it, and its tertiary view gets a handler that holds the role task.
                ActivityUtils.showDialog(dialog2);
                ((TextView) inflate.secondary).setOnClickListener(new ContactActionListener(contactDetailsActivity, 1));
                ((TextView) inflate.tertiary).setOnClickListener(new ClickHandler2(7, contactDetailsActivity, dialerRoleTask));
                return;
            // Any unlisted id opens the add-contact screen with updateData set to true. It goes
            // through the activity's result launcher, so the result comes back to the details
            // activity.
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("contactModel", contactDetailsActivity.contact);
                bundle2.putBoolean("updateData", true);
                Intent intent2 = new Intent(contactDetailsActivity, AddContactActivity.class);
                intent2.putExtras(bundle2);
                contactDetailsActivity.deleteResultLauncher.launch(intent2);
                return;
        }
    }
}
