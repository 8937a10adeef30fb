/*
 * Supplies Room with the delete-by-id SQL. SharedSQLiteStatement compiles it once and reuses it,
 * and an id with no row deletes nothing.
 */
package com.sytedor.phonecontactscall;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Binding 1 is the row id.
 */
public final class DeleteResponseStatement extends SharedSQLiteStatement {
    public DeleteResponseStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM ResponseModel WHERE id = ?";
    }
}
