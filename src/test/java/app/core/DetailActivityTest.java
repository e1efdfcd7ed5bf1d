/*
 * Robolectric tests that reach DetailActivity as a user would: from the main screen's drawer into
 * the all-Pasal list, then one row. They cover stepping with the buttons and the spinner,
 * bookmarking through the menu, copying and sharing a fixed text, and pinch zoom.
 */
package app.core;

import static app.core.Screens.idle;
import static app.core.Screens.next;
import static app.core.Screens.startMain;
import static app.core.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/**
	 * The expected share text: app name, Bab title, Pasal number and content, three line breaks,
	 * then the app's store page.
	 */
	private static final String SHARE_TEXT = "UU Kepolisian\nBAB I Ketentuan Umum\nPasal 2\nSetiap laporan warga dicatat dalam buku harian kantor. \n\n\n"
			+ "http://play.google.com/store/apps/details?id=com.dorsalin.uukepolisian";

	/**
	 * Opens the Pasal at the position of the all-Pasal list.
	 */
	private static DetailActivity open(int position) {
		// Drawer entry 1 opens every Pasal in id order, so position p shows Pasal p + 1.
		MainActivity main = startMain();
		tap(main, R.id.list_slidermenu, 1);
		tap(main, R.id.listPasal, position);
		// next returns the DetailActivity that the main screen started.
		return next(main, DetailActivity.class);
	}

	private static void touchUp(View view) {
		// A bare ACTION_UP at 0,0 is enough, because the listener only checks the action.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// idle runs the spinner's queued selection callback so the screen updates.
		idle();
	}

	@Test
	public void prevNextAndSpinnerWalkTheList() {
		DetailActivity detail = open(0);
		View prev = detail.findViewById(R.id.btnPrev);
		View next = detail.findViewById(R.id.btnNext);
		assertEquals("BAB I Ketentuan Umum", detail.titleView.getText().toString());
		assertEquals("Petugas menjaga ketertiban di jalan raya dan di tempat umum.", detail.contentView.getText().toString());
		// The first Pasal has none before it, so Prev is hidden.
		assertEquals(View.GONE, prev.getVisibility());

		touchUp(next);
		assertEquals("Setiap laporan warga dicatat dalam buku harian kantor.", detail.contentView.getText().toString());
		assertEquals(View.VISIBLE, prev.getVisibility());
		touchUp(prev);
		assertEquals(0, detail.currentIndex);

		// Position 7 is the last of the eight Pasal and lies in BAB III, so Next is hidden.
		detail.pasalSpinner.setSelection(7);
		idle();
		assertEquals("BAB III Anggaran", detail.titleView.getText().toString());
		assertEquals(View.GONE, next.getVisibility());
	}

	@Test
	public void bookmarkPersistsAndMenuSwaps() throws Exception {
		DetailActivity detail = open(4);
		Menu menu = new RoboMenu(detail);
		// RoboMenu gives a real Menu to inflate into without a running action bar.
		detail.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.itemBookmark).isVisible());

		shadowOf(detail).clickMenuItem(R.id.itemBookmark);
		// Called by hand, because the framework does not refresh this test menu.
		detail.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.itemBookmark).isVisible());
		assertTrue(menu.findItem(R.id.itemRemoveBookmark).isVisible());
		assertEquals("Pasal disimpan di bookmark", ShadowToast.getTextOfLatestToast());

		// A second open reads the bookmark from the database, not from the first screen.
		DetailActivity again = open(4);
		assertTrue(again.isBookmarked);
		shadowOf(again).clickMenuItem(R.id.itemRemoveBookmark);
		// Position 4 is Pasal 5, so its id is "5".
		assertEquals(0, ContentDatabase.forPasal(again).getBookmark("5"));
	}

	@Test
	public void copyPutsShareTextOnClipboard() {
		// Position 1 is Pasal 2 of BAB I, which matches SHARE_TEXT.
		DetailActivity detail = open(1);
		shadowOf(detail).clickMenuItem(R.id.itemSalinTeks);
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(SHARE_TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void shareOpensChooserWithShareText() {
		DetailActivity detail = open(1);
		shadowOf(detail).clickMenuItem(R.id.itemBagikan);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void twoFingerSpreadEnlargesText() {
		DetailActivity detail = open(0);
		float before = detail.contentView.getTextSize();
		// POINTER_DOWN shifted by index 1 marks the second finger going down, which starts a pinch
		// with the fingers 100 px apart.
		detail.contentView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
		// Moving the fingers to 300 px apart widens the spread by 200 px.
		detail.contentView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 300));
		// Twice the 1sp offset: 15 + 2 = 17sp, from 16sp.
		assertEquals(before * 17 / 16, detail.contentView.getTextSize(), 0.01);
	}

	/**
	 * Builds a two-pointer event with pointer ids 0 and 1 at y 0 and x of 10 and 10 + spread, so
	 * pointerDistance returns spread.
	 */
	private static MotionEvent twoFingers(int action, float spread) {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = 10;
		coords[1].x = 10 + spread;
		// The trailing arguments fill metaState, buttonState, x and y precision, deviceId,
		// edgeFlags, source and flags.
		return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
