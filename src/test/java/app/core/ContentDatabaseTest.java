/*
 * Robolectric tests of ContentDatabase against the bundled asset. They cover the first-run copy,
 * bookmarks read across instances, the reset on upgrade, search, and the chapter lists. Each test
 * starts with fresh app data, so the local copy is made anew.
 */
package app.core;

import static app.core.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {

	/**
	 * get() returns the activity without running its lifecycle; it only supplies a Context for the
	 * database.
	 */
	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).get();
	}

	@Test
	public void firstScreenCopiesDatabaseOnFreshInstall() {
		File database = activity().getDatabasePath("UU Kepolisian.db");
		assertFalse(database.exists());
		// Opening the main screen triggers the copy.
		startMain();
		assertTrue(database.exists());
	}

	@Test
	public void bookmarkSetInOneInstanceIsReadInAnother() throws Exception {
		Activity activity = activity();
		// Separate instances share one file, since every call closes and reopens it.
		ContentDatabase.forPasal(activity).setBookmark("6", 1);
		assertEquals(1, ContentDatabase.getInstance(activity).getBookmark("6"));
		assertEquals(0, ContentDatabase.getInstance(activity).getBookmark("5"));
		assertEquals(6, ((Pasal) ContentDatabase.forPasal(activity).loadBookmarks().get(0)).id.intValue());
	}

	@Test
	public void versionChangeReplacesLocalCopyWithAsset() throws Exception {
		Activity activity = activity();
		ContentDatabase.forPasal(activity).setBookmark("2", 1);
		// Calling onUpgrade directly from version 1 to 2 makes the helper copy the asset again,
		// which drops local bookmarks.
		new UuDatabaseHelper(activity).onUpgrade(null, 1, 2);
		assertEquals(0, ContentDatabase.forPasal(activity).getBookmark("2"));
		assertEquals(8, ContentDatabase.getInstance(activity).getPasalList().size());
	}

	@Test
	public void searchMatchesNumberOrTextAndTakesQueryAsValue() throws Exception {
		ContentDatabase database = ContentDatabase.getInstance(activity());
		assertEquals(2, database.search("anggaran").size());
		assertEquals("Pasal 8", database.search("Pasal 8").get(0).toString());
		// The quotes are matched as text, so this finds nothing rather than every row.
		assertEquals(0, database.search("jalan' OR '1'='1").size());
	}

	@Test
	public void babListAndPasalOfOneBabInOrder() throws Exception {
		Activity activity = activity();
		assertEquals("[BAB I Ketentuan Umum, BAB II Tugas Petugas, BAB III Anggaran]", ContentDatabase.forBab(activity).loadAll().toString());
		// Index 2 is BAB III, whose Pasal are 7 and 8.
		Bab third = (Bab) ContentDatabase.forBab(activity).loadAll().get(2);
		assertEquals("[Pasal 7, Pasal 8]", ContentDatabase.forPasal(activity).loadForBab(third).toString());
	}
}
