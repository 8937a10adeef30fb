/*
 * Gives Room the schema steps for the quick-response database. It creates the table and master row
 * on first open, drops the table when Room asks, and passes create and open events to the database
 * class. It also checks the table on disk against the expected columns, with 1 as the schema
 * version.
 */
package com.sytedor.phonecontactscall;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sytedor.phonecontactscall.databaseHelpers.DialerDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the schema of DialerDatabase (version 1): the table ResponseModel and
 * Room's master table holding the identity hash.
 */
public final class DialerDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final DialerDatabase_Impl database;

    public DialerDatabaseDelegate(DialerDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on the fixed primary key keeps a single master row, overwriting the stored
        // hash instead of adding another row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90071ee6d02f0243367620d23135c579')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ResponseModel`");
        // The table is dropped first, so whatever the database class does on this call runs after
        // the table is gone.
        this.database.onTablesDropped(db);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        this.database.onTablesCreated(db);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        this.database.onDatabaseOpened(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
        // id is non-null and first in the primary key; data is non-null with position 0, which
        // means it is not part of the key.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("ResponseModel", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.Companion.read(db, "ResponseModel");
        // Any difference in columns, types, nullability, key position or foreign keys fails the
        // check, and the message shows both schemas.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "ResponseModel(com.sytedor.phonecontactscall.models.ResponseModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
