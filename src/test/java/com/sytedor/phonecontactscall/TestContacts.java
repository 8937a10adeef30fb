package com.sytedor.phonecontactscall;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * The system's contacts provider as the tests fill it: raw contacts and their data rows in an
 * in-memory SQLite database, with the contacts, data, phones, e-mails and phone-lookup views the
 * app reads (one contact per raw contact, contact id = raw contact id). Also the blocked-numbers
 * list and the call log, which the same screens read and write.
 */
public class TestContacts extends ContentProvider {
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
    private static final String STRIP = "replace(replace(replace(replace(%s, ' ', ''), '-', ''), '(', ''), ')', '')";

    private SQLiteDatabase db;

    /** Registers the contacts provider (content://com.android.contacts). */
    public static TestContacts contacts() {
        TestContacts provider = Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
        provider.db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT, starred INTEGER DEFAULT 0)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER, is_super_primary INTEGER");
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        provider.db.execSQL(data.append(")").toString());
        provider.db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, n.data1 AS display_name, NULL AS photo_uri, r.starred AS starred"
                + " FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "'");
        provider.db.execSQL("CREATE VIEW data_view AS SELECT d.*, r.contact_id AS contact_id, c.display_name AS display_name, c.photo_uri AS photo_uri, r.starred AS starred"
                + " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id JOIN contacts c ON c._id = r.contact_id");
        return provider;
    }

    /** Registers the blocked-numbers list (content://com.android.blockednumber/blocked). */
    public static TestContacts blockedNumbers() {
        TestContacts provider = Robolectric.setupContentProvider(TestContacts.class, BlockedNumberContract.AUTHORITY);
        provider.db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
        return provider;
    }

    /** Registers the call log (content://call_log/calls). */
    public static TestContacts callLog() {
        TestContacts provider = Robolectric.setupContentProvider(TestContacts.class, CallLog.AUTHORITY);
        provider.db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        return provider;
    }

    /** Adds a contact with its name and numbers, as a phone's contacts app would; returns its id. */
    public long add(String name, boolean starred, String... numbers) {
        ContentValues raw = new ContentValues();
        raw.put("starred", starred ? 1 : 0);
        long id = ContentUris.parseId(insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        ContentValues row = new ContentValues();
        row.put("raw_contact_id", id);
        row.put("mimetype", NAME);
        row.put("data1", name);
        row.put("data2", name.split(" ")[0]);
        insert(ContactsContract.Data.CONTENT_URI, row);
        for (String number : numbers) {
            row = new ContentValues();
            row.put("raw_contact_id", id);
            row.put("mimetype", PHONE);
            row.put("data1", number);
            row.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            insert(ContactsContract.Data.CONTENT_URI, row);
        }
        return id;
    }

    /** The rows of table (raw_contacts, data, contacts, blocked) that match selection. */
    public Cursor rows(String table, String selection, String... args) {
        return db.query(table, null, selection, args, null, null, "_id");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    /** The table or view the URI names, and the selection narrowed to the id or number it ends in. */
    private String[] source(Uri uri, String selection, String[] args, ArrayList<String> outArgs) {
        if (args != null) {
            java.util.Collections.addAll(outArgs, args);
        }
        java.util.List<String> path = uri.getPathSegments();
        String table;
        String where = selection;
        String first = path.get(0);
        if (first.equals("blocked") || first.equals("raw_contacts") || first.equals("calls")) {
            table = first;
        } else if (first.equals("contacts")) {
            table = "contacts";
        } else if (first.equals("phone_lookup")) {
            table = "data_view";
            outArgs.add(0, path.get(1));
            where = and("mimetype = '" + PHONE + "' AND " + String.format(STRIP, "data1") + " = " + String.format(STRIP, "?"), selection);
        } else if (path.size() > 1 && path.get(1).equals("phones")) {
            table = "data_view";
            where = and("mimetype = '" + PHONE + "'", selection);
        } else if (path.size() > 1 && path.get(1).equals("emails")) {
            table = "data_view";
            where = and("mimetype = '" + EMAIL + "'", selection);
        } else {
            table = "data_view";
        }
        String last = uri.getLastPathSegment();
        if (path.size() == 2 && last.matches("\\d+")) {
            where = and("_id = " + last, where);
        }
        return new String[]{table, where};
    }

    private static String and(String first, String second) {
        return second == null ? first : first + " AND (" + second + ")";
    }

    /** Writes go to the base tables: the data view's writes to data, the contacts view's to raw_contacts. */
    private static String writable(String table) {
        return table.equals("data_view") ? "data" : table.equals("contacts") ? "raw_contacts" : table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        ArrayList<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        return db.query(source[0], projection, source[1], allArgs.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = writable(source(uri, null, null, new ArrayList<>())[0]);
        long id = db.insert(table, null, values);
        if (table.equals("raw_contacts")) {
            db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = " + id);
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ArrayList<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        return db.update(writable(source[0]), values, source[1], allArgs.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        ArrayList<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        String table = writable(source[0]);
        int count = db.delete(table, source[1], allArgs.toArray(new String[0]));
        if (table.equals("raw_contacts")) {
            db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
