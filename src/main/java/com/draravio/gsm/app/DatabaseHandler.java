package com.draravio.gsm.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the single-table config store; every screen reads PIN and number from here.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Any increase drops and recreates the table in onUpgrade, losing stored rows.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Konfiguracja";
	private static final String TABLE_CONFIG = "Konfig";

 	// Config table column names
	private static final String KEY_ID = "id";
	private static final String KEY_PIN = "pin";
	private static final String KEY_NUMER = "numer";
	private static final String KEY_KLIENT = "klient";

 	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

 	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is INTEGER PRIMARY KEY, so SQLite assigns it when insert leaves it out.
		String CREATE_CONFIG_TABLE = "CREATE TABLE " + TABLE_CONFIG + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_PIN + " TEXT,"
				+ KEY_NUMER + " TEXT," + KEY_KLIENT + " INTEGER )";
		db.execSQL(CREATE_CONFIG_TABLE);
	}

 	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIG);

 		// Create tables again
		onCreate(db);
	}

 	public void addDbKonfig(DbKonfig dbkonfig) {
		SQLiteDatabase db = this.getWritableDatabase();

 		ContentValues values = new ContentValues();
		// The id is not written, so the row gets the next rowid; a first insert into an empty
		// table gets id 1.
		values.put(KEY_PIN, dbkonfig.getPIN()); 
	    values.put(KEY_NUMER, dbkonfig.getNumer());
	    values.put(KEY_KLIENT, dbkonfig.getKlient()); 
	    
	 	 // Inserting Row
	 	db.insert(TABLE_CONFIG, null, values);
	 	db.close(); // Closing database connection
	 }

 	// Getting one config row
	public DbKonfig getDbKonfig(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

 		Cursor cursor = db.query(TABLE_CONFIG, new String[] { KEY_ID,
				KEY_PIN, KEY_NUMER, KEY_KLIENT }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		// moveToFirst's result is ignored; with no matching id the reads below throw, and the
		// cursor is closed either way.
		if (cursor != null)
			cursor.moveToFirst();

		try {
 		// Columns are read by position, so the select order above must match the constructor
 		// order.
 		DbKonfig dbkonfig = new DbKonfig(Integer.parseInt(cursor
				.getString(0)), cursor.getString(1), cursor.getString(2),
				Integer.parseInt(cursor.getString(3)));
		// return config row
		return dbkonfig;
		} finally {
			cursor.close();
		}
	}

 	// Getting all config rows
 	public List<DbKonfig> getAllDbKonfig() {
		List<DbKonfig> dbKonfigList = new ArrayList<DbKonfig>();

 		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CONFIG;

 		// Column positions 0..3 rely on SELECT * following the CREATE TABLE order.
 		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

 		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DbKonfig dbkonfig = new DbKonfig();
				// A NULL klient or id would make parseInt throw here.
				dbkonfig.setID(Integer.parseInt(cursor.getString(0)));
				dbkonfig.setPIN(cursor.getString(1));
				dbkonfig.setNumer(cursor.getString(2));
				dbkonfig.setKlient(Integer.parseInt(cursor.getString(3)));

 		 		// Adding config row to list
		 		dbKonfigList.add(dbkonfig);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return dbkonfig list
		return dbKonfigList;
	}

 	// Getting database Count
 	public int getDbKonfigCount() {
		// Counts by loading every row rather than COUNT(*); fine for the one or few rows kept.
		String countQuery = "SELECT  * FROM " + TABLE_CONFIG;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

 		// return count
		return count;
	}
	
	// Updating a database 
	 public void updateDbKonfig(int id, String pin, String telefon, int klient) {
	 	SQLiteDatabase db = this.getWritableDatabase();

 		ContentValues values = new ContentValues();
		values.put(KEY_PIN, pin);
	    values.put(KEY_NUMER, telefon);
	    values.put(KEY_KLIENT, klient);
	    
	 	// Updating row
	 	String where = KEY_ID+"=?" ;
		// Rows other than this id are left unchanged; if no row has this id nothing is written.
		String[] whereArgs = { id+"" };
		db.update(TABLE_CONFIG, values, where, whereArgs);
	 }
	 public void deleteDbKonfig(DbKonfig dbkonfig) {
		 SQLiteDatabase db = this.getWritableDatabase();
		 db.delete(TABLE_CONFIG, KEY_ID + " = ?",
		 new String[] { String.valueOf(dbkonfig.getID()) });
		 db.close();
	}

 }
