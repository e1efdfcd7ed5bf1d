/*
 * Data access for the chapters and articles. Each instance wraps its own UuDatabaseHelper, and
 * babs decides whether loadAll reads chapters or articles. Every query maps its cursor rows into
 * Bab or Pasal objects and closes the helper at the end. Because of that, one instance can serve
 * later calls, and separate instances see each other's writes to the same file.
 */
package app.core;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads the Bab and Pasal of the bundled database, which is copied out of the assets on first use.
 * Each call opens the database and closes it again.
 */
public final class ContentDatabase {
	/**
	 * The trailing space lets each caller append its WHERE or ORDER BY clause. queryPasal reads
	 * columns 0 to 4 by index, so their order here must not change.
	 */
	private static final String PASAL_QUERY = "SELECT p.id, p.number, p.content, b.id, b.title FROM pasal p JOIN bab b ON b.id = p.bab_id ";
	private final UuDatabaseHelper helper;
	/**
	 * True only from forBab.
	 */
	private final boolean babs;

	private ContentDatabase(Activity activity, boolean babs) throws Exception {
		helper = new UuDatabaseHelper(activity);
		this.babs = babs;
		// The copy must happen before any query, since every query reads the copied file.
		if (!helper.isDatabaseOpen()) {
			// On a fresh install the databases folder does not exist yet.
			activity.getDatabasePath(helper.getDatabaseName()).getParentFile().mkdirs();
			helper.copyDatabaseFromAssets();
		}
	}

	public static ContentDatabase getInstance(Activity activity) throws Exception {
		return new ContentDatabase(activity, false);
	}

	/**
	 * Same as getInstance: an instance with babs false, for Pasal.
	 */
	public static ContentDatabase forPasal(Activity activity) throws Exception {
		return getInstance(activity);
	}

	public static ContentDatabase forBab(Activity activity) throws Exception {
		return new ContentDatabase(activity, true);
	}

	/**
	 * Every Bab, or from forPasal every Pasal, in order.
	 */
	public ArrayList loadAll() {
		if (!babs) {
			return getPasalList();
		}
		ArrayList list = new ArrayList();
		// ORDER BY id gives the chapters in numbering order, so index 2 is the third chapter.
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT id, title FROM bab ORDER BY id", null);
		while (c.moveToNext()) {
			list.add(new Bab(c.getInt(0), c.getString(1)));
		}
		c.close();
		helper.close();
		return list;
	}

	/**
	 * Every Pasal in id order; loadAll returns this list when babs is false.
	 */
	public ArrayList getPasalList() {
		return queryPasal("ORDER BY p.id");
	}

	public ArrayList loadBookmarks() {
		return queryPasal("WHERE p.bookmark = 1 ORDER BY p.id");
	}

	public ArrayList loadForBab(Bab bab) {
		// Selection arguments are strings, so the id is turned into text; for example Bab 3 gives
		// "3".
		return queryPasal("WHERE p.bab_id = ? ORDER BY p.id", bab.id + "");
	}

	/**
	 * The Pasal whose number or text holds the query.
	 */
	public ArrayList search(String query) {
		// The query is bound as an argument, so quotes in it match as plain text, while % and _
		// still act as LIKE wildcards. For example, "anggaran" becomes "%anggaran%".
		String pattern = "%" + query + "%";
		return queryPasal("WHERE p.number LIKE ? OR p.content LIKE ? ORDER BY p.id", pattern, pattern);
	}

	private ArrayList queryPasal(String where, String... args) {
		ArrayList list = new ArrayList();
		Cursor c = helper.getReadableDatabase().rawQuery(PASAL_QUERY + where, args);
		while (c.moveToNext()) {
			// Columns 0 to 4 are id, number, content, bab id and bab title. Each row builds its
			// own Bab, so two Pasal of one chapter hold equal but separate Bab objects.
			list.add(new Pasal(c.getInt(0), new Bab(c.getInt(3), c.getString(4)), c.getString(1), c.getString(2)));
		}
		c.close();
		helper.close();
		return list;
	}

	/**
	 * 1 when the Pasal is bookmarked, else 0.
	 */
	public int getBookmark(String id) {
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT bookmark FROM pasal WHERE id = ?", new String[] { id });
		// An unknown id has no row and reads as 0, the same as not bookmarked.
		int bookmark = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		helper.close();
		return bookmark;
	}

	public void setBookmark(String id, int bookmark) {
		ContentValues values = new ContentValues();
		values.put("bookmark", bookmark);
		// An id with no row changes nothing and raises no error.
		helper.getWritableDatabase().update("pasal", values, "id = ?", new String[] { id });
		helper.close();
	}
}
