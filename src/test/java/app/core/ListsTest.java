/*
 * Robolectric tests of the list screens: the main screen's chapter list leading through
 * BabActivity to detail, the all-Pasal list from the drawer, and the bookmarks list with its clear
 * row and confirm dialog.
 */
package app.core;

import static app.core.Screens.idle;
import static app.core.Screens.next;
import static app.core.Screens.startMain;
import static app.core.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/**
	 * Joins each adapter item's toString with a trailing semicolon, as in "Pasal 4;Pasal 5;".
	 */
	private static String rows(ListView list) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.append(list.getAdapter().getItem(i)).append(';');
		}
		return rows.toString();
	}

	@Test
	public void babOpensItsPasalAndPasalOpensDetail() {
		MainActivity main = startMain();
		// The main screen starts on the chapter list, which also uses the listPasal id; position 1
		// is BAB II.
		tap(main, R.id.listPasal, 1);

		BabActivity bab = next(main, BabActivity.class);
		assertEquals("BAB II Tugas Petugas", bab.getTitle());
		assertEquals("Pasal 4;Pasal 5;Pasal 6;", rows((ListView) bab.findViewById(R.id.listPasal)));

		// Position 2 of BAB II is Pasal 6.
		tap(bab, R.id.listPasal, 2);
		DetailActivity detail = next(bab, DetailActivity.class);
		assertEquals("Petugas membantu warga yang tersesat menemukan alamat tujuan.", detail.contentView.getText().toString());
	}

	@Test
	public void allPasalListOpensDetail() {
		MainActivity main = startMain();
		tap(main, R.id.list_slidermenu, 1);
		ListView list = (ListView) main.findViewById(R.id.listPasal);
		assertEquals(8, list.getAdapter().getCount());
		// The clear row only shows for the bookmarks list.
		assertEquals(View.GONE, main.findViewById(R.id.listClear).getVisibility());

		// Position 6 is Pasal 7, the first of BAB III.
		tap(main, R.id.listPasal, 6);
		DetailActivity detail = next(main, DetailActivity.class);
		assertEquals("BAB III Anggaran", detail.titleView.getText().toString());
	}

	@Test
	public void bookmarksListOnlyBookmarkedAndClearsOnYes() throws Exception {
		MainActivity main = startMain();
		tap(main, R.id.list_slidermenu, 2);
		// With no bookmarks, the not-found text shows and the list is hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.notFoundTxt).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.listPasal).getVisibility());

		ContentDatabase.forPasal(main).setBookmark("3", 1);
		ContentDatabase.forPasal(main).setBookmark("7", 1);
		// Tapping the entry again reloads the list and picks up the bookmarks set directly in the
		// database.
		tap(main, R.id.list_slidermenu, 2);
		ListView list = (ListView) main.findViewById(R.id.listPasal);
		assertEquals("Pasal 3;Pasal 7;", rows(list));

		tap(main, R.id.listClear, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button leaves the bookmarks and the list as they were.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, ContentDatabase.forPasal(main).getBookmark("3"));

		tap(main, R.id.listClear, 0);
		// The positive button runs DeleteConfirmListener, which clears every listed bookmark.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.listClear).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.notFoundTxt).getVisibility());
		assertEquals(0, ContentDatabase.forPasal(main).loadBookmarks().size());
	}
}
