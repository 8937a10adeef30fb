/*
 * Turns the current row of a contacts cursor into a Contacts object and stores it in a shared map
 * keyed by the row's _id. The map is passed in by the caller and gains one entry per invoke call,
 * so whoever holds the map sees every row loaded through this object. The case number given to the
 * constructor picks one of three branches, which differ only in the first and last name strings
 * written into each Contacts.
 */
package com.sytedor.phonecontactscall;

import android.database.Cursor;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;

public final class CursorContactsLoader implements AddDataResultCallback {
    public final int caseIndex;
    public final HashMap contactsById;

    public CursorContactsLoader(HashMap hashMap, int i) {
        this.caseIndex = i;
        this.contactsById = hashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 writes empty first and last names, while case 0 and the default branch write
        // literal placeholder name strings; any case value other than 0 or 1 takes the default
        // branch.
        switch (this.caseIndex) {
            case 0: {
                AppUtils.checkParameterIsNotNull((Cursor) obj, "cursor");
                int id = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("_id"));
                String str = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("display_name"));
                String photo = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("photo_uri"));
                int starred = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("starred"));
                // A null display name or photo URI becomes an empty string, and the phone and mail
                // lists start empty and are not filled here.
                Contacts contacts = new Contacts(id, str == null ? "" : str, "firstName", "lastName", starred, photo == null ? "" : photo, new ArrayList<PhoneNumber>(), new ArrayList<MailID>());
                Integer valueOf = id;
                // An id already in the map is overwritten, so duplicate rows keep only the last
                // row's values.
                this.contactsById.put(valueOf, contacts);
                return Unit.INSTANCE;
            }
            case 1: {
                AppUtils.checkParameterIsNotNull((Cursor) obj, "cursor");
                int id2 = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("_id"));
                String str2 = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("display_name"));
                String photo2 = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("photo_uri"));
                int starred2 = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("starred"));
                Contacts contacts2 = new Contacts(id2, str2 == null ? "" : str2, "", "", starred2, photo2 == null ? "" : photo2, new ArrayList<PhoneNumber>(), new ArrayList<MailID>());
                Integer valueOf2 = id2;
                this.contactsById.put(valueOf2, contacts2);
                return Unit.INSTANCE;
            }
            default: {
                AppUtils.checkParameterIsNotNull((Cursor) obj, "cursor");
                int id3 = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("_id"));
                String str3 = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("display_name"));
                String photo3 = ((Cursor) obj).getString(((Cursor) obj).getColumnIndex("photo_uri"));
                int starred3 = ((Cursor) obj).getInt(((Cursor) obj).getColumnIndex("starred"));
                Contacts contacts3 = new Contacts(id3, str3 == null ? "" : str3, "firstName", "lastName", starred3, photo3 == null ? "" : photo3, new ArrayList<PhoneNumber>(), new ArrayList<MailID>());
                Integer valueOf3 = id3;
                this.contactsById.put(valueOf3, contacts3);
                return Unit.INSTANCE;
            }
        }
    }
}
