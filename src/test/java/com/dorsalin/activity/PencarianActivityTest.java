/*
 * Checks search through PencarianActivity. The manifest must route ACTION_SEARCH for the app's
 * package to it and name it as MainActivity's default searchable. A query that matches several
 * pasal lists them, shows a count toast and sets the title. Tapping a row opens DetailActivity
 * with that Pasal serialized under "PASAL". A query with no match hides the list and shows a
 * not-found text. search() puts the query in SearchManager.QUERY as the system's search dispatch
 * does.
 */
package com.dorsalin.activity;

import static app.core.Screens.next;
import static app.core.Screens.start;
import static app.core.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalin.uukepolisian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.DetailActivity;
import app.core.Pasal;

@RunWith(RobolectricTestRunner.class)
public class PencarianActivityTest {

	private static PencarianActivity search(String query) {
		return start(PencarianActivity.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
	}

	@Test
	public void mainScreenSearchesThroughPencarianActivity() throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		Intent searchIntent = new Intent(Intent.ACTION_SEARCH).setPackage("com.dorsalin.uukepolisian");
		// resolveActivity returns null when no activity in the package handles ACTION_SEARCH,
		// which would end this test in a NullPointerException.
		assertEquals(PencarianActivity.class.getName(), packageManager.resolveActivity(searchIntent, 0).activityInfo.name);
		String defaultSearchable = packageManager.getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class),
				PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable");
		assertEquals(PencarianActivity.class.getName(), defaultSearchable);
	}

	@Test
	public void wordFoundInSeveralPasalListsThemAndOpensDetail() {
		PencarianActivity activity = search("patroli");
		ListView list = (ListView) activity.findViewById(R.id.listPasal);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("3 data ditemukan", ShadowToast.getTextOfLatestToast());
		assertEquals("Mencari patroli", activity.getTitle());

		tap(activity, R.id.listPasal, 1);
		// The second row of the "patroli" results is expected to carry Pasal 4, which ties the
		// test to the order the results are listed in.
		Pasal opened = (Pasal) next(activity, DetailActivity.class).getIntent().getSerializableExtra("PASAL");
		assertEquals("Pasal 4", opened.number);
	}

	@Test
	public void wordFoundNowhereShowsNotFound() {
		PencarianActivity activity = search("gajah");
		assertEquals(View.GONE, activity.findViewById(R.id.listPasal).getVisibility());
		// On this screen drawer_layout is a LinearLayout, and the not-found text is expected as
		// its last child, added after the hidden list.
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.drawer_layout);
		View last = layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(last instanceof TextView);
		assertEquals("Data tidak ditemukan", ((TextView) last).getText().toString());
	}
}
