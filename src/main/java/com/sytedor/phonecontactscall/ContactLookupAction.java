/*
 * Runs one of two contact provider queries for a phone number when invoke is called. The
 * constructor taking a BlockActivity looks up a display name and passes a String to the callback.
 * The constructor taking a CallServiceDispatcher reads the matching call log rows and passes an
 * ArrayList of CallLogs. A ResultDispatcher turns each call log row into an entry, using a name
 * map filled from the phone table. If no entries result, one placeholder entry takes their place.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.io.CloseableKt;

/**
 * The constructor fixes the action. Results go only through callback, and invoke always returns
 * Unit.INSTANCE.
 */
public final class ContactLookupAction implements ActionCallback {
    // 0 looks up the contact name for the number, 1 collects the call log entries for it.
    public final int type;
    public final Context context;
    public final String number;
    /**
     * Both constructors assign their handler here, so both handler types must be assignable to
     * AddDataResultCallback.
     */
    public final AddDataResultCallback callback;

    public ContactLookupAction(Context context, String number, CallServiceDispatcher callServiceDispatcher) {
        this.type = 1;
        this.context = context;
        this.number = number;
        this.callback = callServiceDispatcher;
    }

    public ContactLookupAction(String number, BlockActivity blockActivity, CallActionHandler callActionHandler) {
        this.type = 0;
        this.number = number;
        this.context = blockActivity;
        this.callback = callActionHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The number is URI-encoded, so characters such as a plus sign or spaces stay
                // inside one path segment of the filter URI.
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(this.number));
                AppUtils.checkNotNullWithMessage(lookupUri, "withAppendedPath(...)");
                Context context = this.context;
                AppUtils.checkParameterIsNotNull(context, "<this>");
                // Stays empty when no contact matches or the query throws, and the callback is
                // still called with that empty value.
                String displayName = "";
                try {
                    Cursor cursor = context.getContentResolver().query(lookupUri, new String[]{"display_name"}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                // Each row overwrites the previous one, so when several contacts
                                // match, the last row's name is the one reported.
                                do {
                                    displayName = cursor.getString(0);
                                } while (cursor.moveToNext());
                            }
                        } catch (Throwable th) {
                            // Closes the cursor with the pending throwable attached, then
                            // rethrows; the outer catch swallows Exception subclasses.
                            CloseableKt.closeFinally(cursor, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(cursor, (Throwable) null);
                    }
                } catch (Exception e) {
                    // A failed lookup reports the name found so far.
                }
                this.callback.invoke(displayName);
                return Unit.INSTANCE;
            default:
                ArrayList callLogs = new ArrayList();
                Context appContext = this.context;
                // Without READ_CONTACTS nothing is queried and the callback is never called, so
                // the caller receives no result at all.
                if (ActivityUtils.hasPermission(appContext, "android.permission.READ_CONTACTS")) {
                    Uri uri = CallLog.Calls.CONTENT_URI;
                    String[] projection = {"number", "normalized_number", "type", "date"};
                    String[] phoneSelectionArgs = {this.number};
                    String[] callLogSelectionArgs = {this.number};
                    // Filled only from phone rows whose data1 equals the number exactly, so a
                    // stored copy written in a different format is not matched.
                    LinkedHashMap namesByNumber = new LinkedHashMap();
                    Cursor phoneCursor = appContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1", "display_name"}, "data1 = ?", phoneSelectionArgs, (String) null);
                    if (phoneCursor != null) {
                        try {
                            int numberIndex = phoneCursor.getColumnIndex("data1");
                            int nameIndex = phoneCursor.getColumnIndex("display_name");
                            while (phoneCursor.moveToNext()) {
                                namesByNumber.put(phoneCursor.getString(numberIndex), phoneCursor.getString(nameIndex));
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(phoneCursor, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(phoneCursor, (Throwable) null);
                    }
                    AppUtils.checkNotNull(uri);
                    // Built over the same map and list, so anything it adds for a row ends up in
                    // callLogs; it is called once per call log row.
                    ResultDispatcher rowHandler = new ResultDispatcher(5, namesByNumber, callLogs);
                    try {
                        // Returns only rows whose number column equals the number exactly, newest
                        // call first.
                        Cursor callLogCursor = appContext.getContentResolver().query(uri, projection, "number = ?", callLogSelectionArgs, "date DESC");
                        if (callLogCursor != null) {
                            try {
                                if (callLogCursor.moveToFirst()) {
                                    do {
                                        rowHandler.invoke(callLogCursor);
                                    } while (callLogCursor.moveToNext());
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(callLogCursor, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(callLogCursor, (Throwable) null);
                        }
                    } catch (Exception e) {
                        // A failed call log query keeps the entries read so far.
                    }
                    // If no call rows were read, one entry is built so the caller still gets an
                    // item. Its name comes from the map, or is empty if the map has none. The
                    // final flag is name.length() > 0, so a stored 3-letter name gives true and a
                    // missing name gives false.
                    if (callLogs.isEmpty()) {
                        String lookupNumber = this.number;
                        String storedName = (String) namesByNumber.get(lookupNumber);
                        String name = "";
                        if (storedName != null) {
                            name = storedName;
                        }
                        callLogs.add(new CallLogs(name, lookupNumber, "", lookupNumber, 0, "", 1, name.length() > 0));
                    }
                    // Sends a new list, so later changes to callLogs do not reach the receiver.
                    this.callback.invoke(new ArrayList(callLogs));
                }
                return Unit.INSTANCE;
        }
    }
}
