/*
 * Drives MainActivity through Screens with every list load run inline. It checks the drawer's five
 * entries and counters, the chapter list shown first, the version-history dialog, drawer taps that
 * swap lists or open dialogs, the home button toggling the drawer, the options-menu dialogs and
 * double-back to exit. The history dialog should appear only on first run or after the stored
 * "version" preference changes. Dialog checks read the latest AlertDialog, so each assertion sees
 * only the dialog opened last.
 */
package com.dorsalin.activity;

import static app.core.Screens.slideDrawer;
import static app.core.Screens.startMain;
import static app.core.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalin.uukepolisian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static CharSequence latestDialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	@Test
	public void startFillsDrawerAndShowsBabList() {
		// popup is static, so it is cleared first; the final assertion then proves this start
		// loaded it, not an earlier test.
		BaseActivity.popup = null;
		MainActivity main = startMain();

		ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
		assertEquals(5, drawer.getAdapter().getCount());
		View pasalEntry = drawer.getAdapter().getView(1, null, drawer);
		assertEquals("Semua Pasal", ((TextView) pasalEntry.findViewById(R.id.title)).getText().toString());
		// The counter "8" equals the number of rows the list shows after tapping this entry in
		// drawerEntriesSwapListsAndOpenDialogs.
		assertEquals("8", ((TextView) pasalEntry.findViewById(R.id.counter)).getText().toString());
		assertEquals(View.GONE, drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.counter).getVisibility());
		assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(drawer));

		assertEquals("Daftar Bab", main.getActionBar().getTitle());
		ListView list = (ListView) main.findViewById(R.id.listPasal);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("BAB I Ketentuan Umum", list.getAdapter().getItem(0).toString());
		// The interstitial loaded here is the one the detail screen asks.
		assertTrue(BaseActivity.popup != null);
	}

	@Test
	public void historyShowsOnFirstRunAndAfterVersionChangeOnly() {
		startMain();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Riwayat Versi", latestDialogTitle());

		// The preference written by the first start persists within the test, so no new dialog
		// appears and the latest one is the same instance.
		startMain();
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

		// commit() writes synchronously, so the next start reads the changed version and shows the
		// history again.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("version", "0.9").commit();
		startMain();
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Riwayat Versi", latestDialogTitle());
	}

	@Test
	public void drawerEntriesSwapListsAndOpenDialogs() {
		MainActivity main = startMain();

		tap(main, R.id.list_slidermenu, 1);
		assertEquals("Semua Pasal", main.getActionBar().getTitle());
		assertEquals(8, ((ListView) main.findViewById(R.id.listPasal)).getAdapter().getCount());

		tap(main, R.id.list_slidermenu, 2);
		assertEquals("Bookmark", main.getActionBar().getTitle());

		// Entries 3 and 4 only open dialogs, which is why the title afterwards is still the one
		// set by entry 2.
		tap(main, R.id.list_slidermenu, 3);
		assertEquals("Bantuan", latestDialogTitle());
		tap(main, R.id.list_slidermenu, 4);
		assertEquals("Riwayat Versi", latestDialogTitle());
		assertEquals("Bookmark", main.getActionBar().getTitle());
	}

	@Test
	public void homeButtonOpensAndClosesDrawer() {
		MainActivity main = startMain();
		DrawerLayout layout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View drawer = main.findViewById(R.id.list_slidermenu);

		Menu menu = new RoboMenu(main);
		// The RoboMenu is not attached to the activity, so onPrepareOptionsMenu is called by hand
		// below to update the help item's visibility for the drawer's state.
		main.onCreateOptionsMenu(menu);

		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		// Opening animates, so isDrawerOpen is true only after the slide has run to its end.
		slideDrawer(main);
		main.onPrepareOptionsMenu(menu);
		assertTrue(layout.isDrawerOpen(drawer));
		assertEquals("UU Kepolisian", main.getActionBar().getTitle());
		assertFalse(menu.findItem(R.id.action_help).isVisible());

		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		slideDrawer(main);
		main.onPrepareOptionsMenu(menu);
		assertFalse(layout.isDrawerOpen(drawer));
		assertEquals("Daftar Bab", main.getActionBar().getTitle());
		assertTrue(menu.findItem(R.id.action_help).isVisible());
	}

	@Test
	public void menuOpensHelpAboutAndHistory() {
		MainActivity main = startMain();

		shadowOf(main).clickMenuItem(R.id.action_help);
		assertEquals("Bantuan", latestDialogTitle());
		shadowOf(main).clickMenuItem(R.id.action_about);
		assertEquals("Tentang", latestDialogTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("versi 1.0"));
		shadowOf(main).clickMenuItem(R.id.action_history_version);
		assertEquals("Riwayat Versi", latestDialogTitle());
	}

	@Test
	public void backTwiceWithinTwoSecondsCloses() {
		MainActivity main = startMain();

		main.onBackPressed();
		assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// Waiting two seconds lets the first press expire. The next press then starts a new
		// window, and only the press after it finishes the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
