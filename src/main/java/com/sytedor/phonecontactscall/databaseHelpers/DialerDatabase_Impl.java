/*
 * Room's concrete database over the single ResponseModel table. createOpenHelper wires
 * DialerDatabaseDelegate into the SQLite open helper. The public onTablesCreated, onDatabaseOpened
 * and onTablesDropped hooks run the registered Room callbacks. createInvalidationTracker lets
 * observers learn when ResponseModel changes. getResponseDao lazily creates one DeclinePresenter
 * that all callers share.
 */
package com.sytedor.phonecontactscall.databaseHelpers;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import com.sytedor.phonecontactscall.DeclinePresenter;
import com.sytedor.phonecontactscall.DialerDatabaseDelegate;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DialerDatabase_Impl extends DialerDatabase {
    /**
     * Volatile, so the unlocked null check in getResponseDao sees a fully built DAO published by
     * another thread.
     */
    public volatile DeclinePresenter responseDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // ResponseModel is the only table watched; there are no shadow or view tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ResponseModel");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings identify the schema; on open, Room compares them with the stored
        // hash to catch a schema change that has no migration.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DialerDatabaseDelegate(this),
                "90071ee6d02f0243367620d23135c579", "759cf3226de5f9ef479fa924fc8a9b3d");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration layerConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(layerConfig);
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete
        // blocks on disk.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Removes the rows but keeps the table; because endTransaction sits in finally, a
            // delete that throws is rolled back.
            db.execSQL("DELETE FROM `ResponseModel`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _result = new HashMap();
        // DeclinePresenter needs no type converters, so it maps to an empty list.
        _result.put(DeclinePresenter.class, Collections.emptyList());
        return (Map) _result;
    }

    // RoomDatabase keeps these members protected, so DialerDatabaseDelegate reaches them here.
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // Keeps the opened handle for later queries, then starts invalidation tracking on it
        // before any onOpen callback can run a query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // The null check covers the case where no callbacks were registered.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    public final void onTablesCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public final void onTablesDropped(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final DeclinePresenter getResponseDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.responseDao != null) {
            return this.responseDao;
        } else {
            synchronized (this) {
                if (this.responseDao == null) {
                    this.responseDao = new DeclinePresenter(this);
                }

                return this.responseDao;
            }
        }
    }
}
