/*
 * Reads contacts from the Android contacts provider inside invoke() and passes the finished list
 * to a callback. Each mode hands every provider row to a CursorContactsLoader that shares a map
 * keyed by integer contact id. It then attaches e-mail addresses, first and last names and phone
 * numbers from CallDetailsFormatter by looking up that id. Mode 0 queries all contacts, splits
 * them with a surrogate-character test and sorts only the second group. Other modes query starred
 * contacts and sort all of them. Without READ_CONTACTS permission the callback is never invoked.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.Names;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class ContactsLoader implements ActionCallback {
    /**
     * 0 selects the all-contacts load; every other value loads starred contacts only.
     */
    public final int type;
    public final Activity activity;
    public final AddDataResultCallback callback;

    public ContactsLoader(FragmentActivity fragmentActivity, AddDataResultCallback addDataResultCallback, int i) {
        this.type = i;
        this.activity = fragmentActivity;
        this.callback = addDataResultCallback;
    }

    // Case 0 loads all contacts, the other case only the starred ones.
    @Override
    public final Object invoke() {
        // Both branches use these as temporaries for a contact's mail list and number list during
        // the merge loops.
        ArrayList arrayList;
        ArrayList arrayList2;
        switch (this.type) {
            case 0:
                // Maps integer contact id to Contacts; the merge loops below only touch ids
                // present here.
                HashMap hashMap = new HashMap();
                // Three lists: contacts whose name matches the surrogate pattern, the remaining
                // contacts, and the final list built from both in that order.
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                Activity activity2 = this.activity;
                // Without the permission no query is made and the callback is not invoked, so a
                // caller waiting for it gets nothing.
                if (ActivityUtils.hasPermission(activity2, "android.permission.READ_CONTACTS")) {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    // The projection limits the cursor to four columns: id, display name, photo
                    // URI and starred flag.
                    String[] strArr = {"_id", "display_name", "photo_uri", "starred"};
                    AppUtils.checkNotNull(uri);
                    // Mode 0 of the processor receives every row together with the map that the
                    // merge loops read.
                    CursorContactsLoader contactsLoadingProcessor = new CursorContactsLoader(hashMap, 0);
                    try {
                        // Null selection, arguments and sort order request every contact in the
                        // provider's default order.
                        Cursor query = activity2.getContentResolver().query(uri, strArr, (String) null, (String[]) null, (String) null);
                        if (query != null) {
                            try {
                                // An empty cursor fails moveToFirst. The map then stays empty and
                                // the callback is later invoked with an empty list.
                                if (query.moveToFirst()) {
                                    do {
                                        contactsLoadingProcessor.invoke(query);
                                    } while (query.moveToNext());
                                }
                            } catch (Throwable th) {
                                // Closes the cursor while keeping the original throwable, then
                                // rethrows it to the outer catch.
                                CloseableKt.closeFinally(query, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(query, (Throwable) null);
                        }
                    } catch (Exception unused) {
                    }
                    // Any query failure is caught by the catch above, so loading continues with
                    // whatever rows were processed before the failure.
                    ArrayList mailIds = CallDetailsFormatter.getMailIds(activity2);
                    ArrayList names = CallDetailsFormatter.getNames(activity2);
                    ArrayList phoneNumbers = CallDetailsFormatter.getPhoneNumbers(activity2);
                    // Each auxiliary list holds ObjectPair(id, value). A pair whose id is absent
                    // from the map is dropped, for example mail for id 42 when no row 42 was read.
                    Iterator it = mailIds.iterator();
                    while (it.hasNext()) {
                        ObjectPair objectPair = (ObjectPair) it.next();
                        int intValue = ((Number) objectPair.first).intValue();
                        MailID mailID = (MailID) objectPair.second;
                        Contacts contacts = (Contacts) hashMap.get(Integer.valueOf(intValue));
                        // A contact whose mail list is null is skipped instead of receiving the
                        // address.
                        if (!(contacts == null || (arrayList2 = contacts.getMailList()) == null)) {
                            arrayList2.add(mailID);
                        }
                    }
                    Iterator it2 = names.iterator();
                    while (it2.hasNext()) {
                        ObjectPair objectPair2 = (ObjectPair) it2.next();
                        int intValue2 = ((Number) objectPair2.first).intValue();
                        Names names2 = (Names) objectPair2.second;
                        Contacts contacts2 = (Contacts) hashMap.get(Integer.valueOf(intValue2));
                        // First and last names are set by separate lookups, and a contact missing
                        // from the map is skipped for both.
                        if (contacts2 != null) {
                            contacts2.setFirstName(names2.getFirstName());
                        }
                        Contacts contacts3 = (Contacts) hashMap.get(Integer.valueOf(intValue2));
                        if (contacts3 != null) {
                            contacts3.setLastName(names2.getLastName());
                        }
                    }
                    Iterator it3 = phoneNumbers.iterator();
                    while (it3.hasNext()) {
                        ObjectPair objectPair3 = (ObjectPair) it3.next();
                        int intValue3 = ((Number) objectPair3.first).intValue();
                        PhoneNumber phoneNumber = (PhoneNumber) objectPair3.second;
                        Contacts contacts4 = (Contacts) hashMap.get(Integer.valueOf(intValue3));
                        // Numbers are appended in list order, so a contact with two matching pairs
                        // ends up with two entries.
                        if (!(contacts4 == null || (arrayList = contacts4.getContactNumList()) == null)) {
                            arrayList.add(phoneNumber);
                        }
                    }
                    // HashMap values come in no defined order, so the surrogate group keeps an
                    // arbitrary order while the other group is sorted below.
                    Collection values = hashMap.values();
                    AppUtils.checkNotNullWithMessage(values, "<get-values>(...)");
                    Iterator it4 = values.iterator();
                    while (it4.hasNext()) {
                        Contacts contacts5 = (Contacts) it4.next();
                        String contactName = contacts5.getContactName();
                        // Names containing surrogate characters (e.g. emoji) are listed first.
                        Pattern compile = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]");
                        AppUtils.checkNotNullWithMessage(compile, "compile(...)");
                        AppUtils.checkParameterIsNotNull(contactName, "input");
                        // Example: "Ann" has no surrogate unit and goes to the sorted group. A
                        // name containing any character outside the Basic Multilingual Plane has a
                        // low surrogate and goes to the first group.
                        if (compile.matcher(contactName).find()) {
                            arrayList3.add(contacts5);
                        } else {
                            arrayList4.add(contacts5);
                        }
                    }
                    // Sorting is skipped for zero or one contact; otherwise ContactComparator(3)
                    // orders the plain-name group.
                    if (arrayList4.size() > 1) {
                        CollectionsKt.sortWith(arrayList4, new ContactComparator(3));
                    }
                    // The surrogate group comes first in map order, followed by the sorted group.
                    arrayList5.addAll(arrayList3);
                    arrayList5.addAll(arrayList4);
                    // Invoked synchronously on the thread running invoke(), even when the list is
                    // empty.
                    this.callback.invoke(arrayList5);
                }
                return Unit.INSTANCE;
            // Starred-only load: the same query, merge and callback steps as mode 0, but without
            // the name split.
            default:
                HashMap hashMap2 = new HashMap();
                ArrayList arrayList6 = new ArrayList();
                Activity activity3 = this.activity;
                if (ActivityUtils.hasPermission(activity3, "android.permission.READ_CONTACTS")) {
                    Uri uri2 = ContactsContract.Contacts.CONTENT_URI;
                    String[] strArr2 = {"_id", "display_name", "photo_uri", "starred"};
                    // Binds the starred = ? placeholder to 1, so the provider returns only starred
                    // contacts.
                    String[] strArr3 = {"1"};
                    AppUtils.checkNotNull(uri2);
                    // Processor mode 2 receives the rows of this branch together with hashMap2.
                    CursorContactsLoader contactsLoadingProcessor2 = new CursorContactsLoader(hashMap2, 2);
                    try {
                        Cursor query2 = activity3.getContentResolver().query(uri2, strArr2, "starred = ?", strArr3, (String) null);
                        if (query2 != null) {
                            try {
                                if (query2.moveToFirst()) {
                                    do {
                                        contactsLoadingProcessor2.invoke(query2);
                                    } while (query2.moveToNext());
                                }
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(query2, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(query2, (Throwable) null);
                        }
                    } catch (Exception unused2) {
                    }
                    // Uses the same id-based merge as mode 0; auxiliary entries for unstarred
                    // contacts find no map entry and are dropped.
                    ArrayList mailIds2 = CallDetailsFormatter.getMailIds(activity3);
                    ArrayList names3 = CallDetailsFormatter.getNames(activity3);
                    ArrayList phoneNumbers2 = CallDetailsFormatter.getPhoneNumbers(activity3);
                    Iterator it5 = mailIds2.iterator();
                    while (it5.hasNext()) {
                        ObjectPair objectPair4 = (ObjectPair) it5.next();
                        int intValue4 = ((Number) objectPair4.first).intValue();
                        MailID mailID2 = (MailID) objectPair4.second;
                        Contacts contacts6 = (Contacts) hashMap2.get(Integer.valueOf(intValue4));
                        if (!(contacts6 == null || (arrayList2 = contacts6.getMailList()) == null)) {
                            arrayList2.add(mailID2);
                        }
                    }
                    Iterator it6 = names3.iterator();
                    while (it6.hasNext()) {
                        ObjectPair objectPair5 = (ObjectPair) it6.next();
                        int intValue5 = ((Number) objectPair5.first).intValue();
                        Names names4 = (Names) objectPair5.second;
                        Contacts contacts7 = (Contacts) hashMap2.get(Integer.valueOf(intValue5));
                        if (contacts7 != null) {
                            contacts7.setFirstName(names4.getFirstName());
                        }
                        Contacts contacts8 = (Contacts) hashMap2.get(Integer.valueOf(intValue5));
                        if (contacts8 != null) {
                            contacts8.setLastName(names4.getLastName());
                        }
                    }
                    Iterator it7 = phoneNumbers2.iterator();
                    while (it7.hasNext()) {
                        ObjectPair objectPair6 = (ObjectPair) it7.next();
                        int intValue6 = ((Number) objectPair6.first).intValue();
                        PhoneNumber phoneNumber2 = (PhoneNumber) objectPair6.second;
                        Contacts contacts9 = (Contacts) hashMap2.get(Integer.valueOf(intValue6));
                        if (!(contacts9 == null || (arrayList = contacts9.getContactNumList()) == null)) {
                            arrayList.add(phoneNumber2);
                        }
                    }
                    Collection values2 = hashMap2.values();
                    AppUtils.checkNotNullWithMessage(values2, "<get-values>(...)");
                    // Every starred contact is kept in a single list, with no surrogate-name
                    // split.
                    Iterator it8 = values2.iterator();
                    while (it8.hasNext()) {
                        arrayList6.add((Contacts) it8.next());
                    }
                    // Sorted with ContactComparator(6) only when there are at least two entries.
                    if (arrayList6.size() > 1) {
                        CollectionsKt.sortWith(arrayList6, new ContactComparator(6));
                    }
                    this.callback.invoke(arrayList6);
                }
                return Unit.INSTANCE;
        }
    }
}
