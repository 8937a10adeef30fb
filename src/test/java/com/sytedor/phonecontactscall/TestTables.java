package com.sytedor.phonecontactscall;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A system provider as the tests fill it: an in-memory SQLite table named by the URI's first path
 * segment; a second segment selects that row's _id (the number, for phone_lookup). A read off the
 * main thread takes 200 ms, as a real provider's may, so background results reach a screen that is
 * already shown.
 */
public class TestTables extends ContentProvider {
    // Every database stays reachable for the run, so none is collected unclosed mid-test.
    private static final List<SQLiteDatabase> OPENED = new ArrayList<>();
    private SQLiteDatabase db;

    /** The call log (content://call_log/calls) with the columns the app reads. */
    public static TestTables callLog() {
        TestTables tables = Robolectric.setupContentProvider(TestTables.class, CallLog.AUTHORITY);
        tables.db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, normalized_number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        return tables;
    }

    /** The blocked-numbers list (content://com.android.blockednumber/blocked). */
    public static TestTables blockedNumbers() {
        TestTables tables = Robolectric.setupContentProvider(TestTables.class, BlockedNumberContract.AUTHORITY);
        tables.db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
        return tables;
    }

    /** The contacts' phone lookup (content://com.android.contacts/phone_lookup/NUMBER). */
    public static TestTables contacts() {
        TestTables tables = Robolectric.setupContentProvider(TestTables.class, ContactsContract.AUTHORITY);
        tables.db.execSQL("CREATE TABLE phone_lookup (_id INTEGER PRIMARY KEY, number TEXT, display_name TEXT, photo_uri TEXT)");
        return tables;
    }

    /** Runs the main looper until the condition holds, as background reads end (5 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        OPENED.add(db);
        return true;
    }

    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) {
            return selection;
        }
        String last = DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
        String key = path.get(0).equals("phone_lookup") ? "number = " + last : "_id = " + last;
        return key + (selection == null ? "" : " AND (" + selection + ")");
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
        String table = uri.getPathSegments().get(0);
        if (DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{table}) == 0) {
            // Parts of the provider that no test fills answer with no rows.
            return new MatrixCursor(projection == null ? new String[0] : projection);
        }
        return db.query(table, projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(0), where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
