/*
 * Updates an existing device contact from the add-contact screen as a coroutine body. It finds the
 * contact's raw contact id, then builds one ContactsContract batch that rewrites the name,
 * replaces every phone and email row, and adds or removes the photo. It applies that batch in a
 * single applyBatch call. On success it returns the contact to the caller with RESULT_OK, finishes
 * the activity and posts a success toast; a missing raw contact or a failed batch posts an error
 * toast instead. create() copies the captured arguments into a fresh instance, and invoke() runs
 * it straight away.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveContactCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddContactActivity activity;
    public final String displayName;
    /**
     * Each entry in these lists becomes one inserted row, in list order.
     */
    public final ArrayList<PhoneNumber> phoneNumbers;
    public final ArrayList<MailID> mailIds;

    public SaveContactCoroutine(AddContactActivity addContactActivity, String str, ArrayList<PhoneNumber> arrayList, ArrayList<MailID> arrayList2, Continuation continuation) {
        super(2, continuation);
        activity = addContactActivity;
        displayName = str;
        phoneNumbers = arrayList;
        mailIds = arrayList2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveContactCoroutine(activity, displayName, phoneNumbers, mailIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveContactCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContentResolver contentResolver;
        ContentProviderOperation.Builder builder;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, before any contact data is read.
        ResultKt.throwOnFailure(obj);

        ArrayList<ContentProviderOperation> arrayList1 = new ArrayList<>();
        AddContactActivity addActivity = activity;
        String[] strArr = {String.valueOf(addActivity.contact.getContactID())};
        AppUtils.checkParameterIsNotNull(strArr[0], "contactId");
        Uri CONTENT_URI = ContactsContract.RawContacts.CONTENT_URI;
        String[] strArr2 = {"_id"};
        contentResolver = addActivity.getContentResolver();
        String str2 = "contact_id=?";
        // The activity's contact id is the only selection argument, and only the first matching
        // raw contact row is used; any further raw contacts of the same contact are left
        // untouched.
        Cursor cursor = contentResolver.query(CONTENT_URI, strArr2, str2, strArr, null);
        String rawId2 = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_id");
                String columnName = cursor.getString(columnIndex);
                rawId2 = columnName;
            }
            cursor.close();
        }
        // An empty id means no row matched or the cursor was null, so nothing is written and type
        // 2 posts the generic error toast.
        if (rawId2.length() == 0) {
            addActivity.runOnUiThread(new ContactUiRunnable(addActivity, 2));
            return Unit.INSTANCE;
        }
        // The name row's data1 is updated in place; if the raw contact has no name row, the update
        // matches nothing.
        arrayList1.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("raw_contact_id=? AND mimetype=?", new String[]{rawId2, "vnd.android.cursor.item/name"}).withValue("data1", displayName).build());
        // The phone rows are deleted before the current list is inserted, so the saved numbers
        // match the list exactly; an empty list leaves the contact with no numbers.
        arrayList1.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("raw_contact_id=? AND mimetype=?", new String[]{rawId2, "vnd.android.cursor.item/phone_v2"}).build());
        Iterator iterator = phoneNumbers.iterator();
        AppUtils.checkNotNullWithMessage(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AppUtils.checkNotNullWithMessage(next, "next(...)");
            PhoneNumber phoneNumber = (PhoneNumber) next;
            builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValue("raw_contact_id", rawId2).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phoneNumber.getNumber());
            int i = phoneNumber.getType();
            // data2 stores the phone type integer taken from the model.
            builder = builder.withValue("data2", i);
            arrayList1.add(builder.build());
        }
        // Emails follow the same delete-then-insert order as phones, with data2 holding the mail
        // type.
        arrayList1.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("raw_contact_id=? AND mimetype=?", new String[]{rawId2, "vnd.android.cursor.item/email_v2"}).build());
        Iterator<MailID> iterator2 = mailIds.iterator();
        AppUtils.checkNotNullWithMessage(iterator2, "iterator(...)");
        while (iterator2.hasNext()) {
            Object nextMail = iterator2.next();
            AppUtils.checkNotNullWithMessage(nextMail, "next(...)");
            MailID mailID = (MailID) nextMail;
            builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValue("raw_contact_id", rawId2).withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", mailID.getMailId());
            int i = mailID.getType();
            builder = builder.withValue("data2", i);
            arrayList1.add(builder.build());
        }

        String deleteProfile;
        // There are three photo cases. A new Bitmap replaces the photo row. No Bitmap and an empty
        // photoUri on the contact deletes the photo. No Bitmap and a non-empty photoUri leaves the
        // photo unchanged.
        Bitmap photoBitmap = addActivity.photoBitmap;
        if (photoBitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            ByteArrayOutputStream byteArrayOutputStream = addActivity.imageBuffer;
            // JPEG at quality 80 goes into the activity's imageBuffer, whose bytes become the
            // photo blob in data15.
            photoBitmap.compress(compressFormat, 80, byteArrayOutputStream);

            byte[] byteArr = byteArrayOutputStream.toByteArray();
            try {
                // Closing a ByteArrayOutputStream does not affect the bytes already copied out by
                // toByteArray().
                byteArrayOutputStream.close();
            } catch (IOException e) {
                // rethrow lets the checked IOException leave invokeSuspend, which declares no
                // checked exceptions.
                throw rethrow(e);
            }
            deleteProfile = "raw_contact_id=? AND mimetype=?";
            Uri CONTENT_URI2 = ContactsContract.Data.CONTENT_URI;
            String tag = "PhoneDialer----";
            String valString = "updateContact: ..........delete..........";
            // The old photo row is deleted before the insert, so the raw contact ends up with a
            // single photo row.
            ContentProviderOperation build = ContentProviderOperation.newDelete(CONTENT_URI2).withSelection(deleteProfile, new String[]{rawId2, "vnd.android.cursor.item/photo"}).build();
            boolean jList = arrayList1.add(build);
            Log.e(tag, valString + jList);
            String string = "updateContact: ..........set..........";
            // is_super_primary 1 makes the new photo the primary one across the aggregated
            // contact.
            ContentProviderOperation.Builder insert = ContentProviderOperation.newInsert(CONTENT_URI2).withValue("raw_contact_id", rawId2).withValue("mimetype", "vnd.android.cursor.item/photo").withValue("is_super_primary", 1).withValue("data15", byteArr);
            jList = arrayList1.add(insert.build());
            Log.e(tag, string + jList);
        } else if (addActivity.contact.getPhotoUri().length() == 0) {
            String tag = "PhoneDialer----";
            String valString = "updateContact: ..........delete......else....";
            ContentProviderOperation build = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("raw_contact_id=? AND mimetype=?", new String[]{rawId2, "vnd.android.cursor.item/photo"}).build();
            boolean jList = arrayList1.add(build);
            Log.e(tag, valString + jList);
        }
        String key = "com.android.contacts";
        try {
            // Every queued operation goes to the contacts authority in this one call; a failure
            // surfaces as one of the two exceptions caught below.
            addActivity.getContentResolver().applyBatch(key, arrayList1);

            Bitmap bitmap = addActivity.photoBitmap;
            if (bitmap != null) {
                // The Bitmap is recycled only after a successful apply, by which point the batch
                // has already used its compressed bytes.
                bitmap.recycle();
            }
            Intent intent = new Intent();
            Intent containKey = intent.putExtra("contactModel", addActivity.contact);
            // The caller gets the contact under the "contactModel" extra.
            addActivity.setResult(Activity.RESULT_OK, containKey);
            addActivity.finish();
            Runnable runnable = new ContactUiRunnable(addActivity, 3);
            // Type 3 posts the contact-updated toast after setResult and finish() have been
            // called.
            addActivity.runOnUiThread(runnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Types 4 and 5 both end in the can't-update toast; ContactUiRunnable reaches it for 5
            // through its fall-through path.
            Runnable r = new ContactUiRunnable(addActivity, 4);
            addActivity.runOnUiThread(r);
        } catch (OperationApplicationException e2) {
            e2.printStackTrace();
            Runnable r2 = new ContactUiRunnable(addActivity, 5);
            addActivity.runOnUiThread(r2);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown undeclared. The method never
        // returns, and its RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
