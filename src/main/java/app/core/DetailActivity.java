/*
 * Shows one Pasal out of the full list, with a spinner, prev/next buttons, bookmark items,
 * copy/share actions and pinch-to-zoom text. onCreate reads the "PASAL" extra, loads all Pasal and
 * finds its index. After that, currentIndex, pasalList, isBookmarked and shareText are shared with
 * PasalSpinnerListener and the prev/next touch listeners. updateNavButtons must run after
 * currentIndex changes, and invalidateOptionsMenu after isBookmarked changes, so that
 * onPrepareOptionsMenu shows the matching bookmark item.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

@TargetApi(15)
public class DetailActivity extends BaseActivity implements View.OnTouchListener {
	private ActionBar actionBar;
	int currentIndex;
	ArrayList pasalList;
	private Button prevButton;
	private Button nextButton;
	TextView titleView;
	/**
	 * Static, so all instances share them: they hold the ids of the first and last loaded entries
	 * and are used to hide the nav buttons at the ends.
	 */
	static int firstPasalId;
	static int lastPasalId;
	TextView contentView;
	private PasalSpinnerAdapter spinnerAdapter;
	private Pasal currentPasal;
	Spinner pasalSpinner;
	String shareText;
	boolean isBookmarked;
	private int pinchStartDistance;
	private float baseTextSize;
	/**
	 * An offset added to a base of 15 sp, so text starts at 16 sp; pinching scales this offset
	 * rather than the full size.
	 */
	private float textSize = 1;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// Any failure during setup is logged and closes the screen, so it is never left partly filled.
		try {
			BaseActivity.setup(this);
			if (BaseActivity.popup != null && BaseActivity.popup.isReady()) {
				BaseActivity.popup.show();
			}
			
			Bundle extras = getIntent().getExtras();
			currentPasal = (Pasal) extras.get("PASAL");
			titleView = (TextView) findViewById(R.id.txtJudul);
			pasalSpinner = (Spinner) findViewById(R.id.spinnerPasal);
			prevButton = (Button) findViewById(R.id.btnPrev);
			nextButton = (Button) findViewById(R.id.btnNext);
			contentView = (TextView) findViewById(R.id.txtIsi);
			contentView.setTextSize(15 + textSize);
			contentView.setOnTouchListener(this);
			titleView.setText(currentPasal.bab.title);
			contentView.setText(currentPasal.content);
			// A stored value of 1 means bookmarked, and any other value reads as not bookmarked;
			// the id is passed as a string.
			isBookmarked = ContentDatabase.forPasal(this).getBookmark(currentPasal.id + "") == 1;
			
			pasalList =  ContentDatabase.forPasal(this).loadAll();
			// An empty list makes get(size-1) throw, which the catch below turns into finish().
			lastPasalId = ((Pasal) pasalList.get(pasalList.size()-1)).id.intValue();
			firstPasalId = ((Pasal) pasalList.get(0)).id.intValue();
			
			spinnerAdapter = new PasalSpinnerAdapter(this, pasalList);
			pasalSpinner.setAdapter(spinnerAdapter);	
			currentIndex = GestureUtil.indexOf(pasalList, spinnerAdapter, "" + currentPasal.id);		
			pasalSpinner.setSelection(currentIndex);
			updateNavButtons();
			pasalSpinner.setOnItemSelectedListener(new PasalSpinnerListener(this));
			prevButton.setOnTouchListener(new PrevButtonTouchListener(this));
			nextButton.setOnTouchListener(new NextButtonTouchListener(this));
			
			String app = getResources().getString(R.string.app_name);
			String title = String.valueOf(titleView.getText());
			String nomor = currentPasal.number;
			String isi = String.valueOf(contentView.getText());
			String link = "http://play.google.com/store/apps/details?id=" + getPackageName();
			// Copy and share both use this text; PasalSpinnerListener rebuilds it in the same
			// format whenever the selection changes.
			shareText = app + "\n" + title + "\n" + nomor + "\n" + isi + " \n\n\n" + link;
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * Ends are detected by id, not by index. For example, in a one-entry list the entry is both
	 * first and last, so both buttons are hidden.
	 */
	public final void updateNavButtons() {
		if (((Pasal) pasalList.get(currentIndex)).id.intValue() == lastPasalId) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}	
		
		if (((Pasal) pasalList.get(currentIndex)).id.intValue() == firstPasalId) {
			prevButton.setVisibility(View.GONE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.findItem(R.id.itemBagikan).setVisible(true);
		menu.findItem(R.id.itemSalinTeks).setVisible(true);
		menu.findItem(R.id.itemBookmark).setVisible(!isBookmarked);
		menu.findItem(R.id.itemRemoveBookmark).setVisible(isBookmarked);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.itemSalinTeks) {			
			// Below API 11 the older android.text.ClipboardManager is used; both versions put
			// shareText on the clipboard as plain text.
			if (android.os.Build.VERSION.SDK_INT < 11) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setText(shareText); 
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setText(shareText); 
			}

			Toast.makeText(this, R.string.salinClipboard, Toast.LENGTH_SHORT).show();
			return true;
		} else if (item.getItemId() == R.id.itemBagikan) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.oleh));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.bagikan)));
			return true;
		} else if (item.getItemId() == R.id.itemBookmark) {
			// The flag is flipped before invalidateOptionsMenu, so onPrepareOptionsMenu swaps the
			// visible item; a failed database write is only logged and leaves flag and menu as they were.
			try {
				ContentDatabase.forPasal(this).setBookmark(((Pasal) pasalList.get(currentIndex)).id + "", 1);
				isBookmarked = true;
				Toast.makeText(this, R.string.simpanBookmark, Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			invalidateOptionsMenu();
			return true;
		} else if (item.getItemId() == R.id.itemRemoveBookmark) {
			try {
				// Mirrors the bookmark branch with the value 0, and likewise leaves the flag
				// unchanged if the write fails.
				ContentDatabase.forPasal(this).setBookmark(((Pasal) pasalList.get(currentIndex)).id + "", 0);
				isBookmarked = false;
				Toast.makeText(this, R.string.hapusBookmark, Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
			}

			invalidateOptionsMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs again after each invalidateOptionsMenu, so the two bookmark items always show the
	 * opposite of each other based on isBookmarked.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.itemBagikan).setVisible(true);
		menu.findItem(R.id.itemBookmark).setVisible(!isBookmarked);
		menu.findItem(R.id.itemRemoveBookmark).setVisible(isBookmarked);		
		return super.onPrepareOptionsMenu(menu);
	}
	
	public void onDestroy() {
		super.onDestroy();
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		if (motionevent.getPointerCount() == 2) {
			// ACTION_POINTER_DOWN: the second finger has landed, so the start distance and size
			// are recorded.
			if ((motionevent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
				pinchStartDistance = GestureUtil.pointerDistance(motionevent);
				baseTextSize = textSize;
			} else {
				int distance = GestureUtil.pointerDistance(motionevent);
				// The scale doubles for every 200 px the fingers spread apart. For example, a
				// start of 300 and a current distance of 500 gives 2^1 = 2, while 200 gives 2^-0.5
				// ≈ 0.71. The offset is clamped to 0.1–1024, so the shown size stays within
				// 15.1–1039.
				float scale = (float)Math.pow(2D, (distance - pinchStartDistance) / 200F);
				textSize = Math.min(1024F, Math.max(0.1F, baseTextSize * scale));
				contentView.setTextSize(15 + textSize);
			}
		}
		
		// Returning false leaves the event unconsumed, so the TextView still handles it as usual,
		// for example for scrolling.
		return false;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		return onTouchEvent(motionevent);
	}
}
