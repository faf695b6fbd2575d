/*
 * Opens the app's SQLite database through one shared helper. On first creation it makes four
 * tables: chapter, testCenter, cfa_down_load and text_cache. On upgrade from version 1 or 2 it
 * adds the tables that were missing. The public dbLock is the monitor the DAOs hold around each
 * open, statement and close.
 */
package com.hj.jinkao.security.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Only the first getInstance call builds the helper; later calls get that same instance, and
	 * their name, factory and version are ignored.
	 */
	private static DBHelper mDbHelper = null;

	private DBHelper(Context context,String name, CursorFactory factory,int version) {
		super(context,name,factory,version);
	}

	/**
	 * Synchronized so that two threads calling at once cannot each build a helper.
	 */
	public static synchronized DBHelper getInstance(Context context,String name, CursorFactory factory,int version) {

		if (mDbHelper == null) {
			mDbHelper = new DBHelper(context,name,factory,version);
		}

		return mDbHelper;
	}

	Context context;
	/**
	 * Shared by onCreate and the DAO methods, which hold it across their whole open, run and close
	 * sequence.
	 */
	public static final Object dbLock = new Object();
	@Override
	public void onCreate(SQLiteDatabase db) {

		synchronized (dbLock){

			createChapterTable(db);

			createTestCenterTable(db);

			createCfaDownLoad(db);

			createTextCache(db);
		}
	}

	private void createChapterTable(SQLiteDatabase db) {
		// Because chapterId is UNIQUE, a second insert of the same chapter fails, and the chapter
		// DAO catches and ignores that failure.
		String chapter = "CREATE TABLE if not EXISTS chapter ( " +
				"id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
		        "chapterId varchar(50) NOT NULL UNIQUE," +
				"chapterName varchar(100) NOT NULL, " +
				"chapterCode integer NOT NULL," +
				"subjectId varchar(50) NOT NULL," +
				"subjectName varchar(100) NOT NULL )";
		db.execSQL(chapter);
	}

	private void createTestCenterTable(SQLiteDatabase db) {
		String testCenter = "CREATE TABLE IF NOT EXISTS testCenter( " +
				"id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
				"testId varchar(50) not null UNIQUE, " +
				"testName varchar(100) not null, " +
				"testCode integer not null, " +
				"testAdress varchar(200) ," +
				"totalTime varchar(10)," +
				"laseStudentTime varchar(10)," +
				"studentTime varchar(10)," +
				"   state varchar(5), " +
				"loadSize varchar(10)," +
				"totalSize varchar(10)," +
				"ccId varchar(50)," +
				"chapterId varchar(50))";
		db.execSQL(testCenter);
	}

	/**
	 * 创建cfa下载
     */
	private void createCfaDownLoad(SQLiteDatabase db) {
		// No column here is unique, so inserting the same ccId twice stores two rows.
		String cfaDownLoad = "CREATE TABLE IF NOT EXISTS cfa_down_load (" +
				"id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
				"ccId varchar(50) NOT NULL," +
				"path varchar(50) NOT NULL," +
				"readingId varchar(50) NOT NULL," +
				"state varchar(5) NOT NULL)";
		db.execSQL(cfaDownLoad);
	}

	private void createTextCache(SQLiteDatabase db){
		String cacheText = "CREATE TABLE IF NOT EXISTS text_cache (" +
				"id integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
				"quuid varchar(50) not null," +
				"content varchar(100) not null," +
				"type varchar(5) not null)";
		db.execSQL(cacheText);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Falls through so that every table added after oldVersion gets created
		switch (oldVersion){
			// Case 1 runs on into case 2. Upgrading from version 1 creates cfa_down_load and then
			// text_cache, from version 2 only text_cache, and from any other version nothing. IF
			// NOT EXISTS makes each call harmless when the table already exists.
			case 1:
				createCfaDownLoad(db);
			case 2:
				createTextCache(db);
				break;
		}
	}
}
