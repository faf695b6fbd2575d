/*
 * Inserts, reads, updates and deletes text_cache rows keyed by quuid and type. Each method takes
 * DBHelper.dbLock, opens the database, runs one statement and closes it, so threads using the
 * shared helper do not interleave open and close.
 */
package com.hj.jinkao.security.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.hj.jinkao.security.db.DBHelper;

public class TextCacheDao extends DaoBese {
	private Context mContext;

	public TextCacheDao(Context context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * String.valueOf turns a null argument into the text "null" rather than binding SQL NULL. No
	 * existing row is checked for here; updating an existing row goes through upTextChahe.
	 */
	public void addTextCache(String quuid, String content, String type) {
		synchronized (DBHelper.dbLock) {
			String sql = "INSERT INTO text_cache (quuid,content,type) VALUES (?,?,?)";
			openDB();
			db.execSQL(sql, new Object[]{String.valueOf(quuid), String.valueOf(content), String.valueOf(type)});
			closeDB();
		}
	}

	/**
	 * Returns "" when no row matches; when several match, only the first row the cursor returns is
	 * read.
	 */
	public String findTextCache(String quuid,String type) {
		String content = "";
		synchronized (DBHelper.dbLock) {
			String sql = "SELECT content FROM text_cache WHERE quuid = ? and type = ?";
			openDB();
			Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(quuid), String.valueOf(type)});
			if (cursor != null) {
				if (cursor.moveToNext()) {
					content = cursor.getString(cursor.getColumnIndex("content"));
				}
				cursor.close();
			}
			closeDB();
		}
		return content;
	}

	/**
	 * A quuid and type pair with no row matches nothing, so nothing changes and no error is
	 * raised.
	 */
	public void upTextChahe(String quuid, String content,String type) {
		synchronized (DBHelper.dbLock) {
			String sql = "UPDATE text_cache SET content = ? WHERE quuid = ? and type = ?";
			openDB();
			db.execSQL(sql, new Object[]{String.valueOf(content), String.valueOf(quuid), String.valueOf(type)});
			closeDB();
		}
	}
	
	public void deleteTextChahe(String quuid,String type){
		synchronized (DBHelper.dbLock) {
			String sql = "DELETE FROM text_cache WHERE quuid = ? and type = ?";
			openDB();
			db.execSQL(sql, new Object[]{String.valueOf(quuid), String.valueOf(type)});
			closeDB();
		}
	}
}
