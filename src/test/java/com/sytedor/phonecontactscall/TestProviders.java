package com.sytedor.phonecontactscall;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's providers as the tests fill them, each an in-memory SQLite database: the contacts
 * (raw contacts and their data rows, with the contacts, data, phones, e-mails and phone-lookup
 * views the app reads; one contact per raw contact, contact id = raw contact id; a contact's photo
 * at contacts/ID/photo), the call log and the blocked numbers. A read off the main thread takes
 * 200 ms, as a real provider's may, so background results reach a screen that is already shown.
 */
public class TestProviders extends ContentProvider {
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
    private static final String PHOTO = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE;
    private static final String STRIP = "replace(replace(replace(replace(%s, ' ', ''), '-', ''), '(', ''), ')', '')";
    // Every database stays reachable for the run, so none is collected unclosed mid-test.
    private static final List<SQLiteDatabase> OPENED = new ArrayList<>();

    private SQLiteDatabase db;

    /** Registers the contacts provider (content://com.android.contacts). */
    public static TestProviders contacts() {
        return Robolectric.setupContentProvider(TestProviders.class, ContactsContract.AUTHORITY);
    }

    /** Registers the call log (content://call_log/calls). */
    public static TestProviders callLog() {
        return Robolectric.setupContentProvider(TestProviders.class, CallLog.AUTHORITY);
    }

    /** Registers the blocked-numbers list (content://com.android.blockednumber/blocked). */
    public static TestProviders blockedNumbers() {
        return Robolectric.setupContentProvider(TestProviders.class, BlockedNumberContract.AUTHORITY);
    }

    /** Adds a contact with its name and mobile numbers, as a phone's contacts app would; returns its id. */
    public long add(String name, boolean starred, String... numbers) {
        ContentValues raw = new ContentValues();
        raw.put("starred", starred ? 1 : 0);
        long id = ContentUris.parseId(insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        ContentValues row = dataRow(id, NAME);
        row.put("data1", name);
        row.put("data2", name.split(" ")[0]);
        insert(ContactsContract.Data.CONTENT_URI, row);
        for (String number : numbers) {
            row = dataRow(id, PHONE);
            row.put("data1", number);
            row.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            insert(ContactsContract.Data.CONTENT_URI, row);
        }
        return id;
    }

    /** Gives the contact a photo: the bytes of a JPEG image. */
    public void addPhoto(long id, byte[] jpeg) {
        ContentValues row = dataRow(id, PHOTO);
        row.put("data15", jpeg);
        insert(ContactsContract.Data.CONTENT_URI, row);
    }

    private static ContentValues dataRow(long id, String mimetype) {
        ContentValues row = new ContentValues();
        row.put("raw_contact_id", id);
        row.put("mimetype", mimetype);
        return row;
    }

    /** Logs a call with the number: its type (CallLog.Calls.*_TYPE), time and duration in seconds. */
    public void addCall(String number, int type, long date, long duration) {
        ContentValues call = new ContentValues();
        call.put("number", number);
        call.put("type", type);
        call.put("date", date);
        call.put("duration", duration);
        insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** The rows of a table or view (raw_contacts, data, data_view, contacts, calls, blocked) that match selection. */
    public Cursor rows(String table, String selection, String... args) {
        return db.query(table, null, selection, args, null, null, "_id");
    }

    /** How many rows of the table or view match selection. */
    public int count(String table, String selection, String... args) {
        try (Cursor rows = rows(table, selection, args)) {
            return rows.getCount();
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        OPENED.add(db);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT, starred INTEGER DEFAULT 0)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER, is_super_primary INTEGER");
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        db.execSQL(data.append(")").toString());
        db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, n.data1 AS display_name, r.starred AS starred,"
                + " (SELECT 'content://" + ContactsContract.AUTHORITY + "/contacts/' || r._id || '/photo' FROM data p"
                + " WHERE p.raw_contact_id = r._id AND p.mimetype = '" + PHOTO + "' AND p.data15 IS NOT NULL) AS photo_uri"
                + " FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "'");
        db.execSQL("CREATE VIEW data_view AS SELECT d.*, r.contact_id AS contact_id, c.display_name AS display_name, c.photo_uri AS photo_uri, r.starred AS starred"
                + " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id JOIN contacts c ON c._id = r.contact_id");
        db.execSQL("CREATE VIEW phone_lookup AS SELECT contact_id AS _id, display_name, photo_uri, data1 AS number, data2 AS type, data3 AS label"
                + " FROM data_view WHERE mimetype = '" + PHONE + "'");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, normalized_number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
        return true;
    }

    /** The table or view the URI names, and the selection narrowed to the id or number it ends in. */
    private static String[] source(Uri uri, String selection, String[] args, List<String> outArgs) {
        if (args != null) {
            Collections.addAll(outArgs, args);
        }
        List<String> path = uri.getPathSegments();
        String table = path.get(0);
        String where = selection;
        if (table.equals("phone_lookup")) {
            outArgs.add(0, path.get(1));
            return new String[]{table, and(String.format(STRIP, "number") + " = " + String.format(STRIP, "?"), selection)};
        }
        if (table.equals("data") && path.size() > 1 && path.get(1).equals("phones")) {
            table = "data_view";
            where = and("mimetype = '" + PHONE + "'", selection);
        } else if (table.equals("data") && path.size() > 1 && path.get(1).equals("emails")) {
            table = "data_view";
            where = and("mimetype = '" + EMAIL + "'", selection);
        } else if (table.equals("data")) {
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
        if (!Looper.getMainLooper().isCurrentThread()) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        List<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(source[0]);
        if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
            // As the phone's call log to an app without voicemail access: its own columns only,
            // and no clause among them, so a LIMIT in the sort order is refused.
            Map<String, String> columns = new HashMap<>();
            try (Cursor calls = db.rawQuery("SELECT * FROM calls LIMIT 0", null)) {
                for (String column : calls.getColumnNames()) {
                    columns.put(column, column);
                }
            }
            builder.setProjectionMap(columns);
            builder.setStrictGrammar(true);
        }
        return builder.query(db, projection, source[1], allArgs.toArray(new String[0]), null, null, sortOrder);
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
        List<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        return db.update(writable(source[0]), values, source[1], allArgs.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> allArgs = new ArrayList<>();
        String[] source = source(uri, selection, args, allArgs);
        String table = writable(source[0]);
        int count = db.delete(table, source[1], allArgs.toArray(new String[0]));
        if (table.equals("raw_contacts")) {
            db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        }
        return count;
    }

    /** A contact's photo (contacts/ID/photo), read from a file of its bytes. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        byte[] photo = null;
        if (path.size() == 3 && path.get(0).equals("contacts") && path.get(2).equals("photo")) {
            try (Cursor row = rows("data", "raw_contact_id = ? AND mimetype = ?", path.get(1), PHOTO)) {
                photo = row.moveToFirst() ? row.getBlob(row.getColumnIndexOrThrow("data15")) : null;
            }
        }
        if (photo == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            File file = File.createTempFile("photo", null, getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(photo);
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    @Override
    public String getType(Uri uri) {
        return uri.getLastPathSegment().equals("photo") ? "image/jpeg" : null;
    }
}
