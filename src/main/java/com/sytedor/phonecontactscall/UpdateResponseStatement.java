package com.sytedor.phonecontactscall;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Binding 1 is the new text, binding 2 the row id.
 */
public final class UpdateResponseStatement extends SharedSQLiteStatement {
    public UpdateResponseStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "UPDATE ResponseModel SET data = ? WHERE id = ?";
    }
}
