/*
 * Routes taps on the call log details screen to one action, chosen by an integer code fixed at
 * construction. The actions are calling, texting or video calling the entry's number, opening its
 * call history, running a permission-gated callback, sharing the entry as a vCard file, deleting
 * its call log rows, or closing the screen. Every action except closing reads the number or name
 * from the activity's callLog, so that field must be non-null when a click arrives.
 */
package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class CallLogDetailsClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick; codes 0 to 7 each have an action, and any other value closes
     * the screen.
     */
    public final int action;
    public final CallLogDetailsActivity activity;

    public CallLogDetailsClickListener(CallLogDetailsActivity callLogDetailsActivity, int i) {
        this.action = i;
        this.activity = callLogDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Hands makeCall a DefaultDialerRoleAction tied to this activity and passes true
                // as the last argument, as the call log list does; the in-call redial passes
                // false.
                PhoneCallUtils.makeCall(this.activity, new DefaultDialerRoleAction(this.activity, 0), this.activity.callLog.getPhoneNumber(), true);
                return;
            case 1:
                PhoneCallUtils.sendSms(this.activity, this.activity.callLog.getPhoneNumber());
                return;
            case 2:
                PhoneCallUtils.startVideoCall(this.activity, this.activity.callLog.getPhoneNumber());
                return;
            // Goes through contactLauncher rather than startActivity, so the activity gets the
            // history screen's result through the launcher registered for it.
            case 3: {
                CallLogDetailsActivity callLogDetailsActivity = this.activity;
                Intent intent = new Intent(callLogDetailsActivity, CallHistoryActivity.class);
                intent.putExtra("number", callLogDetailsActivity.callLog.getPhoneNumber());
                callLogDetailsActivity.contactLauncher.launch(intent);
                return;
            }
            case 4: {
                CallLogDetailsActivity callLogDetailsActivity2 = this.activity;
                // The permission-gated work is CallLogDetailsCallback variant 0, and
                // runWithPermission decides whether it runs.
                PhoneCallUtils.runWithPermission(callLogDetailsActivity2, new CallLogDetailsCallback(callLogDetailsActivity2, 0));
                return;
            }
            case 5: {
                CallLogDetailsActivity callLogDetailsActivity3 = this.activity;
                StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\nFN:");
                String callerName = callLogDetailsActivity3.callLog.getCallerName();
                if (callerName.length() == 0) {
                    callerName = callLogDetailsActivity3.getString(R.string.unknown_contact);
                }
                // Example: caller "Ann" with number "123" gives
                // "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:123\nEND:VCARD".
                String vcard = sb.append(callerName).append("\nTEL:").append(callLogDetailsActivity3.callLog.getPhoneNumber()).append("\nEND:VCARD").toString();
                // The file is named after the caller too, with the same unknown-contact fallback,
                // so every unnamed entry writes to one shared .vcf name and the newest share
                // replaces the old file.
                String fileName = callLogDetailsActivity3.callLog.getCallerName();
                if (fileName.length() == 0) {
                    fileName = callLogDetailsActivity3.getString(R.string.unknown_contact);
                }
                // The file goes into the app-specific external files directory, and FileProvider
                // can only return a URI for it if its paths configuration covers that directory.
                File file = new File(callLogDetailsActivity3.getExternalFilesDir(null), fileName.concat(".vcf"));
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(vcard.getBytes(Charsets.UTF_8));
                    } catch (Throwable t) {
                        // Close the stream while keeping the original failure
                        CloseableKt.closeFinally(fileOutputStream, t);
                        throw t;
                    }
                    // On success the stream is closed with no pending failure before sharing
                    // starts, so the receiving app sees the complete file.
                    CloseableKt.closeFinally(fileOutputStream, null);
                    // The authority is the package name plus .fileprovider, which has to match the
                    // provider the app declares, or getUriForFile cannot map the file.
                    Uri uri = FileProvider.getUriForFile(callLogDetailsActivity3, callLogDetailsActivity3.getPackageName() + ".fileprovider", file);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/x-vcard");
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.putExtra("android.intent.extra.SUBJECT", callLogDetailsActivity3.getString(R.string.app_name));
                    // The receiving app may read the content URI.
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser is shown only when some app can handle a vCard send; otherwise
                    // the user sees the generic error toast.
                    if (intent2.resolveActivity(callLogDetailsActivity3.getPackageManager()) != null) {
                        callLogDetailsActivity3.startActivity(Intent.createChooser(intent2, "Choose one"));
                        return;
                    }
                    ActivityUtils.showToast(callLogDetailsActivity3, R.string.something_wrong);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    ActivityUtils.showToast(callLogDetailsActivity3, R.string.something_wrong);
                    return;
                }
            }
            case 6: {
                CallLogDetailsActivity callLogDetailsActivity4 = this.activity;
                String phoneNumber = callLogDetailsActivity4.callLog.getPhoneNumber();
                CallLogDetailsCallback callback = new CallLogDetailsCallback(callLogDetailsActivity4, 1);
                Uri uri = CallLog.Calls.CONTENT_URI;
                // Deletes every call log row whose number column equals this number exactly, then
                // tells CallLogDetailsCallback variant 1 whether at least one row was removed (a
                // count of 0 gives false).
                callback.invoke(callLogDetailsActivity4.getContentResolver().delete(uri, "number = ?", new String[]{phoneNumber}) > 0);
                return;
            }
            // Does the same as case 3: both codes open call history for this number through
            // contactLauncher.
            case 7: {
                CallLogDetailsActivity callLogDetailsActivity5 = this.activity;
                Intent intent3 = new Intent(callLogDetailsActivity5, CallHistoryActivity.class);
                intent3.putExtra("number", callLogDetailsActivity5.callLog.getPhoneNumber());
                callLogDetailsActivity5.contactLauncher.launch(intent3);
                return;
            }
            // Any code outside 0 to 7 closes the details screen.
            default: {
                CallLogDetailsActivity callLogDetailsActivity6 = this.activity;
                callLogDetailsActivity6.finish();
                return;
            }
        }
    }
}
