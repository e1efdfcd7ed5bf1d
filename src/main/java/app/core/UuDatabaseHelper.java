/*
 * Manages the app's SQLite file by writing it out from an asset rather than creating tables. The
 * constructor fixes the file name and schema version 1 and resolves the file path. onUpgrade
 * deletes the file and calls copyDatabaseFromAssets to write it again, logging any error.
 * isDatabaseOpen probes whether the file can be opened read-only.
 */
package app.core;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database ships as an asset (see DatabaseCrypto) and is written out whole rather than built by SQL.
 */
public class UuDatabaseHelper extends SQLiteOpenHelper {
	private static final String tag = UuDatabaseHelper.class.getSimpleName();
	private Activity activity;
	private String databasePath;
	
	public UuDatabaseHelper(Activity activity) {
		super(activity, "UU Kepolisian.db", null, 1);
		this.activity = activity;
		databasePath = activity.getDatabasePath("UU Kepolisian.db").getPath();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// The old file is removed first, and the copy then writes a fresh file at the same
			// path.
			new File(databasePath).delete();
			copyDatabaseFromAssets();
		} catch (IOException e) {
			Log.e(UuDatabaseHelper.tag, "Error copying database");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns whether a read-only open succeeds; the handle is closed immediately, so no
	 * connection stays open.
	 */
	public final boolean isDatabaseOpen() {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
		} catch(SQLiteException e) {
		}

		if (db != null) {
			db.close();
		}

		return db != null;
	}

	public final void copyDatabaseFromAssets() throws Exception {
		InputStream in = activity.getAssets().open("UU Kepolisian.db");
		try {
			// The asset is decoded in full into memory before anything is written.
			byte bytes[] = DatabaseCrypto.decode(in, DatabaseCrypto.key);
			OutputStream out;

			// FileOutputStream truncates any existing file, so the decoded bytes replace it whole;
			// the output stream closes before the input stream.
			out = new FileOutputStream(databasePath);
			try {
				out.write(bytes);
				out.flush();
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
