/*
 * Coroutine body that writes a new contact into the Contacts provider. It first inserts a raw
 * contact under the given account type and name, then adds a name row, one row per phone, one row
 * per email, and a photo row when the activity holds a bitmap. Every data row is linked by the new
 * raw contact id. The body never suspends, so invoke runs the whole insert at once on whatever
 * dispatcher launched it.
 */
package com.sytedor.phonecontactscall;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accountType;
    public final ArrayList emails;
    public final String familyName;
    public final ArrayList phones;

    public final AddContactActivity activity;

    public final String accountName;

    public final String displayName;

    public final String givenName;

    /**
     * The five strings are, in order, account type, account name, display name, given name and
     * family name; create must pass them in this same order.
     */
    public ContactInsertCoroutine(Continuation continuation, AddContactActivity addContactActivity, String str, String str2, String str3, String str4, String str5, ArrayList arrayList, ArrayList arrayList2) {
        super(2, continuation);
        this.activity = addContactActivity;
        this.phones = arrayList;
        this.emails = arrayList2;
        this.accountType = str;
        this.accountName = str2;
        this.displayName = str3;
        this.givenName = str4;
        this.familyName = str5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it to completion.
        // Because invokeSuspend never suspends, Unit is its real result.
        ContactInsertCoroutine contactInsertCoroutine = (ContactInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contactInsertCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.givenName;
        String str2 = this.familyName;
        return new ContactInsertCoroutine(continuation, this.activity, this.accountType, this.accountName, this.displayName, str, str2, this.phones, this.emails);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = obj;
        // Rethrows if the coroutine was resumed with a failed Result, before any provider write
        // happens.
        ResultKt.throwOnFailure(obj2);
        ContentValues contentValues = new ContentValues();
        contentValues.put("account_type", accountType);
        contentValues.put("account_name", accountName);
        // The raw contact is inserted first, because each data row below needs its id.
        Uri insert = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        String lastPathSegment;
        Long parseLong = insert != null && (lastPathSegment = insert.getLastPathSegment()) != null ? Long.valueOf(Long.parseLong(lastPathSegment)) : null;
        contentValues = new ContentValues();
        contentValues.put("raw_contact_id", parseLong);
        // For the structured-name mimetype, data1, data2 and data3 are the display, given and
        // family name columns.
        contentValues.put("mimetype", "vnd.android.cursor.item/name");
        contentValues.put("data1", displayName);
        contentValues.put("data2", givenName);
        contentValues.put("data3", familyName);
        activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
        // Adds one phone_v2 row per entry, with data2 holding the number's type code; an empty
        // list adds no phone rows.
        Iterator it = phones.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PhoneNumber numberVar = (PhoneNumber) next;
            contentValues = new ContentValues();
            contentValues.put("raw_contact_id", parseLong);
            contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
            contentValues.put("data1", numberVar.getNumber());
            contentValues.put("data2", new Integer(numberVar.getType()));
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
        // Adds one email_v2 row per entry in the same way, with data2 holding the mail type code.
        Iterator it2 = emails.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            MailID mailIDVar = (MailID) next2;
            contentValues = new ContentValues();
            contentValues.put("raw_contact_id", parseLong);
            contentValues.put("mimetype", "vnd.android.cursor.item/email_v2");
            contentValues.put("data1", mailIDVar.getMailId());
            contentValues.put("data2", new Integer(mailIDVar.getType()));
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
        // The bitmap is compressed to JPEG at quality 80 into the activity's imageBuffer. Those
        // bytes become data15, the photo blob, and is_super_primary = 1 makes the photo the
        // contact's default.
        if (activity.photoBitmap != null) {
            Bitmap bitmap = activity.photoBitmap;
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, activity.imageBuffer);
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("raw_contact_id", parseLong);
            contentValues2.put("mimetype", "vnd.android.cursor.item/photo");
            contentValues2.put("is_super_primary", new Integer(1));
            contentValues2.put("data15", activity.imageBuffer.toByteArray());
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues2);
        }
        return Unit.INSTANCE;
    }
}
