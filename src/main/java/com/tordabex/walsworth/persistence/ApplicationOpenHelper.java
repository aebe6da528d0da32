/*
 * Connects the app to its SQLite database file through ORMLite's open helper. The create and
 * upgrade steps are empty.
 */
package com.tordabex.walsworth.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Opens the app's database through ORMLite. No job stores data yet, so it creates no tables.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "walsworth.db";
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the file. Raising it makes
	 * onUpgrade run on existing databases, with the old and new numbers.
	 */
	private static final int DATABASE_VERSION = 1;

	public ApplicationOpenHelper(Context context) {
		// A null cursor factory selects the default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) { }

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) { }
}
