/*
 * Room insertion adapter for ResponseModel: createQuery supplies the SQL text, and bind fills its
 * two placeholders for each entity inserted.
 */
package com.sytedor.phonecontactscall;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sytedor.phonecontactscall.models.ResponseModel;

/**
 * Inserts a ResponseModel row. An id of 0 becomes NULL, so SQLite assigns the next id.
 */
public final class ResponseInsertAdapter extends EntityInsertionAdapter<ResponseModel> {
    public ResponseInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // OR ABORT makes an insert with an id that already exists fail the statement.
        return "INSERT OR ABORT INTO `ResponseModel` (`id`,`data`) VALUES (nullif(?, 0),?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, ResponseModel entity) {
        // Placeholders are 1-based: the id fills the first and the data the second.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getData());
    }
}
