/*
 * Loads its Pasal off the UI thread with a PasalLoadTask and keeps them in items for the task to
 * show. It reads which Pasal to load from the static favoritesOnly when the activity is created,
 * and derives hideClearOption from it for the task.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists every Pasal or, with favoritesOnly, the bookmarked ones under a row that clears them.
 */
public class PasalListFragment extends BaseListFragment {
	/**
	 * Set by MainActivity before the fragment is committed.
	 */
	public static boolean favoritesOnly;
	static boolean hideClearOption;
	HostActivity host;
	ArrayList items;
	ListView listView;
	TextView notFoundText;
	ListView clearListView;
	PasalAdapter adapter;

	/**
	 * Static accessor for the activity field of the fragment base.
	 */
	static Activity activityOf(PasalListFragment fragment) {
		return fragment.activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		host = activity;
		// Registers the hosting screen as BaseActivity.currentActivity.
		BaseActivity.setup(host);

		// Copied into a final local, so the background load keeps this creation's value even if
		// favoritesOnly changes meanwhile.
		final boolean bookmarksOnly = favoritesOnly;
		hideClearOption = !bookmarksOnly;
		new PasalLoadTask(this, host).execute(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				ContentDatabase database = ContentDatabase.forPasal(host);
				// Runs on the worker thread; a forPasal instance makes loadAll return every Pasal.
				items = bookmarksOnly ? database.loadBookmarks() : database.loadAll();
				return null;
			}
		});
	}
}
