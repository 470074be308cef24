/*
 * Wraps a SQLite database named "push" with two tables, message and gcm, each keyed by an
 * autoincrement _id and holding an id and a date as text. A caller constructs PushClientDB, calls
 * open() to create or open the database through DatabaseHelper, runs its queries, then calls
 * close(). The writable handle mDb is static, so every instance shares it and whichever instance
 * opened last sets it, while mDbHelper belongs to each instance. The insert methods fill only id
 * and date; of the other message columns only readyn is written, by updateColumnReadMessage.
 */
package com.veltania.pushlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushClientDB {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_TYPE = "type";
	public static final String KEY_URL = "url";
	public static final String KEY_READYN = "readyn";
	public static final String KEY_DATE = "date";
	public static final String KEY_FLAG = "flag";
	public static final String KEY_ID = "id";
	public static final String KEY_OSVERSION = "osversion";
	public static final String KEY_PACKAGENAME = "packagename";
	public static final String KEY_APPVERSION = "appversion";

	public static final String KEY_EXECUTETIME = "executetime";
	public static final String KEY_PERIOD = "period";
	public static final String KEY_FROMTIME = "fromtime";
	public static final String KEY_TOTIME = "totime";

	public static final String DATABASE_NAME = "push";
	public static final String DATABASE_MESSAGE_TABLE = "message";
	public static final String DATABASE_GCM_TABLE = "gcm";
	public static final int DATABASE_VERSION = 1;

	public DatabaseHelper mDbHelper;
	/**
	 * Static and assigned by open(); every query method uses it and so needs open() to have run
	 * first.
	 */
	public static SQLiteDatabase mDb;
	public final Context mCtx;

	public static final String DATABASE_CREATE_MESSAGE = "create table message (_id integer primary key autoincrement, "
			+ "id text , title text, message text, type text, url text, readyn text, date text);";

	public static final String DATABASE_CREATE_GCM = "create table gcm (_id integer primary key autoincrement, "
+ "id text , date text);";
	
	public static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not exist yet, and creates both tables in one
			// pass.
			db.execSQL(DATABASE_CREATE_MESSAGE);
			db.execSQL(DATABASE_CREATE_GCM);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db);
		}
	}

	public PushClientDB(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Requires open() first, since mDbHelper is assigned there.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Builds one placeholder per id: ids ["a","b","c"] give "id in(?,?,?)" with args a, b, c, so
	 * the values are bound rather than concatenated. Returns the number of deleted rows.
	 */
	public int deleteMessage(List<String> ids) {

		StringBuilder sb = new StringBuilder();
		String[] args = new String[ids.size()];
		for (int i = 0; i < ids.size(); i++) {
			if (i != 0)
				sb.append(",");
			sb.append("?");
			args[i] = String.valueOf(ids.get(i));
		}

		return mDb.delete(DATABASE_MESSAGE_TABLE, KEY_ID + " in(" + sb.toString() + ")", args);
	}

	/**
	 * Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does. Duplicate
	 * ids are accepted because id has no unique constraint.
	 */
	public long insertColumnMessage(String _id, String _date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ID, _id);
		initialValues.put(KEY_DATE, _date);

		return mDb.insert(DATABASE_MESSAGE_TABLE, null, initialValues);
	}

	public long insertColumnRegistId(String _id, String _date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ID, _id);
		initialValues.put(KEY_DATE, _date);

		return mDb.insert(DATABASE_GCM_TABLE, null, initialValues);
	}

	public PushClientDB open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Returns true when at least one message row has this id; the inner loop only moves the cursor
	 * to the end.
	 */
	public boolean selectColumnMessage(String id) {

		boolean bFlag = false;

		String mQuery = "SELECT " + KEY_ID + " FROM " + DATABASE_MESSAGE_TABLE
				+ " WHERE " + KEY_ID + " = ?";

		Cursor mCursor = mDb.rawQuery(mQuery, new String[] { String.valueOf(id) });

		if ((mCursor != null) && (mCursor.getCount() > 0)) {

			if (mCursor.moveToFirst()) {
				while (mCursor.moveToNext()) {
				}
				bFlag = true;
			}
		}

		mCursor.close();

		return bFlag;

	}

	/**
	 * Rows are sorted by the date text in descending order, so the ordering is lexical. Each map
	 * holds only id and date, and an empty table gives an empty list.
	 */
	public ArrayList<Map<String, String>> selectColumnMessageList() {

		ArrayList<Map<String, String>> dataList = new ArrayList<Map<String, String>>();

		String mQuery = "SELECT * FROM " + DATABASE_MESSAGE_TABLE + " order by " + KEY_DATE + " desc";

		Cursor mCursor = mDb.rawQuery(mQuery, null);

		if ((mCursor != null) && (mCursor.getCount() > 0)) {

			if (mCursor.moveToFirst()) {

				do {

					Map<String, String> dataMap = new HashMap<String, String>();

					dataMap.put(KEY_ID, mCursor.getString(mCursor.getColumnIndex(KEY_ID)));
					dataMap.put(KEY_DATE, mCursor.getString(mCursor.getColumnIndex(KEY_DATE)));

					dataList.add(dataMap);
				} while (mCursor.moveToNext());
			}
		}

		mCursor.close();

		return dataList;
	}

	/**
	 * Reads every id in the gcm table and returns the last one the cursor visits, or "" when the
	 * table is empty.
	 */
	public String selectColumnRegistId(String _id) {

		String sRet = "";

		String mQuery = "SELECT " + KEY_ID + " FROM " + DATABASE_GCM_TABLE;

		Cursor mCursor = mDb.rawQuery(mQuery, null);

		if ((mCursor != null) && (mCursor.getCount() > 0)) {
			if (mCursor.moveToFirst()) {
				do {
					sRet = mCursor.getString(mCursor.getColumnIndex(KEY_ID));
				} while (mCursor.moveToNext());
			}
		}
		
		mCursor.close();
		return sRet;

	}

	/**
	 * Sets readyn to 'Y' on every row with this id; when no row matches, nothing changes and no
	 * error is raised.
	 */
	public void updateColumnReadMessage(String id) {

		String sQuery = "UPDATE " + DATABASE_MESSAGE_TABLE + " SET " + KEY_READYN + " = 'Y'" + " WHERE " + KEY_ID
				+ " = ?";

		mDb.execSQL(sQuery, new Object[] { String.valueOf(id) });
	}
}
