/*
 * Keeps pending analytics events as JSON text in one SQLite table and hands them out in batches of
 * at most 50, oldest first. A caller stores with insertEvent and reads a batch with selectEvent.
 * After a successful upload it passes that batch's last id to deleteEvent, so rows added between
 * the two calls survive.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hj.jinkao.security.hjsdk.utils.HJJsonObject;

/**
 * Local store of the events waiting to be uploaded, oldest first.
 */
class HJDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "huajin_sdk.db";
    private static final String TABLE = "events";
    /**
     * 每次上传的最大事件数
     */
    private static final int BATCH_SIZE = 50;

    HJDao(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, which is what lets _id
        // order stand for arrival order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    long getCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /**
     * @return 插入后的本地事件数
     */
    int insertEvent(HJJsonObject json) {
        ContentValues values = new ContentValues();
        values.put("data", json.toString());
        getWritableDatabase().insert(TABLE, null, values);
        // The count is taken after the insert, so it includes the new row when the insert
        // succeeded.
        return (int) getCount();
    }

    /**
     * 取出最早的一批事件
     *
     * @return {该批最后一条的id, JSON数组字符串, 条数}；无事件时为null
     */
    String[] selectEvent() {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "data"}, null, null,
                null, null, "_id", String.valueOf(BATCH_SIZE));
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            StringBuilder sb = new StringBuilder("[");
            long lastId = 0;
            int n = 0;
            do {
                if (n > 0) {
                    sb.append(',');
                }
                lastId = cursor.getLong(0);
                sb.append(cursor.getString(1));
                n++;
            } while (cursor.moveToNext());
            sb.append(']');
            // Rows come in ascending _id, so lastId ends as the largest id in the batch. For rows
            // 7 {"a":1} and 8 {"b":2} the result is {"8", "[{"a":1},{"b":2}]", "2"}.
            return new String[]{String.valueOf(lastId), sb.toString(), String.valueOf(n)};
        } finally {
            cursor.close();
        }
    }

    /**
     * 删除已上传的一批（id不大于key的事件）
     */
    void deleteEvent(String key) {
        // The batch was made of the lowest ids, and later rows get higher ids, so this removes
        // exactly that batch. The text key compares numerically against the INTEGER column.
        getWritableDatabase().delete(TABLE, "_id <= ?", new String[]{key});
    }
}
