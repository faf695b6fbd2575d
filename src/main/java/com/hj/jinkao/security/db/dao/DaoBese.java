/*
 * Base for the data-access classes: the constructor gets the shared DBHelper for database
 * "jinkaoDB" at version 3, and subclasses call openDB before using db and closeDB afterwards.
 */
package com.hj.jinkao.security.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.hj.jinkao.security.db.DBHelper;

public class DaoBese {
	private Context context;
	private DBHelper dbHelper;
	protected SQLiteDatabase db;
	
	public DaoBese(Context context) {
		this.context = context;
		dbHelper = DBHelper.getInstance(context, "jinkaoDB", null, 3);
	}
	/**打开数据库*/
	protected void openDB() {
		db = dbHelper.getWritableDatabase();
	}
	/**关闭数据库*/
	protected void closeDB() {
		db.close();
	}
	
}
