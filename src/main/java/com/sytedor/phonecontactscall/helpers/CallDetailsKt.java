/*
 * Works out who is on a telecom Call and hands the answer to an AddDataResultCallback as a
 * CurrentCallDetails. getCallContact answers a conference parent at once and otherwise wraps the
 * call in a CallActionTask for ActivityUtils.runInBackground. The lookup reads the call's tel:
 * handle, queries the contacts PhoneLookup table for that number, fills a blank CurrentCallDetails
 * from the first matching row and then marks the result saved or unsaved. Each step passes its
 * state forward by building a helper object: the shared Ref, the stripped number and the caller's
 * callback. Four public static methods forward unchanged to the private steps.
 */
package com.sytedor.phonecontactscall.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.Call;

import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.AddDataResultCallback;
import com.sytedor.phonecontactscall.CallActionHandler;
import com.sytedor.phonecontactscall.CallActionTask;
import com.sytedor.phonecontactscall.CallDetailsFormatter;
import kotlin.io.CloseableKt;
import com.sytedor.phonecontactscall.DialerActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.sytedor.phonecontactscall.PhoneCallUtils;
import com.sytedor.phonecontactscall.ResultDispatcher;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;

public final class CallDetailsKt {
    // Entry points used by the callback classes
    public static Unit resolveCallContact(Call call, AddDataResultCallback callback) {
        return lookUpCallContact(call, callback);
    }

    public static Unit resolveContactByNumber(String phoneNumber, AddDataResultCallback callback, CurrentCallDetails contact) {
        return queryContactByNumber(phoneNumber, callback, contact);
    }

    public static Unit resolveCallContactResult(Ref.ObjectRef $contact, String phoneNumber, AddDataResultCallback callback, CurrentCallDetails contact) {
        return handleCallContactResult($contact, phoneNumber, callback, contact);
    }

    public static Unit resolveContactFromCursor(CurrentCallDetails $contact, AddDataResultCallback callback, Cursor cursor) {
        return readContactFromCursor($contact, callback, cursor);
    }

    /**
     * Only a conference parent gets an answer before this method returns, labelled "Conference
     * call" with the saved flag false; other calls get theirs through the task.
     */
    public static final void getCallContact(Call call, AddDataResultCallback result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (CallDetailsFormatter.isConferenceParent(call)) {
            result.invoke(new CurrentCallDetails("Conference call", "", "", "", false));
            return;
        }
        CallActionTask callActionTask = new CallActionTask(3, call, result);
        ActivityUtils.runInBackground(callActionTask);
    }

    private static final Unit lookUpCallContact(Call call, AddDataResultCallback callback) {
        // The Ref starts as an empty unsaved placeholder, and handleCallContactResult may later
        // swap in a whole new object rather than edit this one.
        final Ref.ObjectRef contact = new Ref.ObjectRef();
        contact.element = new CurrentCallDetails("", "", "", "", false);
        String str = null;
        // A NullPointerException while reading the details or handle leaves str null, so the
        // caller gets the empty placeholder.
        try {
            Call.Details details = call != null ? call.getDetails() : null;
            Uri handle = details != null ? details.getHandle() : null;
            str = handle != null ? handle.toString() : null;
        } catch (NullPointerException unused) {
        }
        if (str == null) {
            callback.invoke(contact.element);
            return Unit.INSTANCE;
        }
        // Decoding turns an escaped handle such as "tel:%2B15551234567" into "tel:+15551234567",
        // and removing the prefix leaves "+15551234567" for the lookup.
        String decode = Uri.decode(str);
        Intrinsics.checkNotNull(decode);
        // Handles other than tel:, such as sip:, skip the lookup and receive the empty placeholder.
        if (!decode.startsWith("tel:")) {
            callback.invoke(contact.element);
            return Unit.INSTANCE;
        }
        final String removePrefix = StringsKt.removePrefix(decode, "tel:");
        // The handler keeps the shared Ref and the stripped number, so the raw number is still
        // there if the lookup finds no contact.
        getContactInfoByPhoneNumber(removePrefix, new CallActionHandler(contact, removePrefix, callback, 2));
        return Unit.INSTANCE;
    }

    private static final Unit handleCallContactResult(Ref.ObjectRef $contact, String phoneNumber, AddDataResultCallback callback, CurrentCallDetails contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // With no match, the raw number becomes both number and name, for example "+15551234567"
        // twice, with saved false. With a match, the looked-up object replaces the placeholder and
        // saved is true.
        if (contact.isBlank()) {
            ((CurrentCallDetails) $contact.element).setNumber(phoneNumber);
            ((CurrentCallDetails) $contact.element).setName(phoneNumber);
            ((CurrentCallDetails) $contact.element).setSaved(false);
        } else {
            $contact.element = contact;
            ((CurrentCallDetails) $contact.element).setSaved(true);
        }
        callback.invoke($contact.element);
        return Unit.INSTANCE;
    }

    @SuppressLint({"Range"})
    private static final void getContactInfoByPhoneNumber(String phoneNumber, AddDataResultCallback callback) {
        // This blank contact is the one object the query fills and then delivers.
        CurrentCallDetails contact = new CurrentCallDetails("", "", "", "", false);
        final DialerActionRunnable dialerActionRunnable = new DialerActionRunnable(phoneNumber, callback, contact, 1);
        ActivityUtils.runInBackground(dialerActionRunnable);
    }

    private static final Unit queryContactByNumber(String phoneNumber, AddDataResultCallback callback, final CurrentCallDetails contact) {
        // Uri.encode escapes characters such as "+" to "%2B", so the whole number forms one path
        // segment of the PhoneLookup filter URI.
        final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Intrinsics.checkNotNullExpressionValue(uri, "withAppendedPath(...)");
        // These are PhoneLookup column names, read back by name in readContactFromCursor.
        String[] projection = {"display_name", "photo_uri", "number", "type"};
        // Without a context from CallService, no query runs and the blank contact is delivered.
        Context context = CallService.Companion.getContext();
        if (context != null) {
            AddDataResultCallback handleCursorResult = new ResultDispatcher(1, contact, callback);
            try {
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                handleCursorResult.invoke(cursor);
                            } while (cursor.moveToNext());
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the cursor and keeps the original error, which is
                        // rethrown and then dropped by the outer catch.
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Exception ignored) {
            }
        }
        // This is reached whether the query ran, matched nothing or threw an Exception, so the
        // callback gets the contact either filled or still blank.
        callback.invoke(contact);
        return Unit.INSTANCE;
    }

    private static final Unit readContactFromCursor(CurrentCallDetails $contact, AddDataResultCallback callback, Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Only the first row is read, whatever row the cursor was on, and the cursor is closed
        // afterwards; the caller delivers the filled contact.
        if (cursor.moveToFirst()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex("number"));
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
            // Only the photo URI is defaulted to an empty string; a null number or name is stored
            // as it came.
            String photoUri2 = photoUri == null ? "" : photoUri;
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            // The integer phone type from the row is turned into a label by
            // PhoneCallUtils.getPhoneTypeLabel.
            String numberLabel = PhoneCallUtils.getPhoneTypeLabel(type);
            $contact.setNumber(phoneNumber);
            $contact.setPhotoUri(photoUri2);
            $contact.setName(name);
            $contact.setNumberLabel(numberLabel);
            cursor.close();
        }
        return Unit.INSTANCE;
    }
}
