/*
 * Reads quick responses from the ResponseModel table and holds the insert, update and delete
 * statements, all tied to one Room database. getAll runs its query on the calling thread and turns
 * each row into a ResponseModel.
 */
package com.sytedor.phonecontactscall;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sytedor.phonecontactscall.models.ResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-response DAO over table ResponseModel. Callers run the insert, update and delete
 * statements inside their own transactions.
 */
public final class DeclinePresenter {
    public final RoomDatabase database;
    public final ResponseInsertAdapter insertAdapter;
    public final UpdateResponseStatement updateStatement;
    public final DeleteResponseStatement deleteStatement;

    public DeclinePresenter(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ResponseInsertAdapter(database);
        this.updateStatement = new UpdateResponseStatement(database);
        this.deleteStatement = new DeleteResponseStatement(database);
    }

    /**
     * Every stored response, in table order.
     */
    public final List<ResponseModel> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResponseModel", 0);
        // Room's guard against running this blocking read inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory first; the live cursor is read and
        // closed below.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up once, and a missing column throws instead of reading
            // the wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            List<ResponseModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ResponseModel(cursor.getInt(idIndex), cursor.getString(dataIndex)));
            }
            return result;
        } finally {
            // Runs even if a row fails to convert: the cursor is closed and the query object goes
            // back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
