/*
 * Fills the Pasal list screen after a load. onPreExecute looks up the list, not-found text and
 * clear-list views and stores them on the owner fragment. showResults later uses these views. If
 * the items are empty, only the not-found text is shown. Otherwise a one-row "clear bookmarks"
 * list may be shown, wired to DeleteBookmarkClickListener, and the main list is bound to a
 * PasalAdapter with PasalClickListener.
 */
package app.core;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PasalLoadTask extends AsyncLoadTask {
	final PasalListFragment owner;
	
	PasalLoadTask(PasalListFragment owner, HostActivity host) {
		super(host);
		this.owner = owner;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The result must be a String, or this cast throws.
		showResults((String) result);
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The view lookups must happen here, before showResults runs, since showResults
		// dereferences these owner fields.
		owner.listView = (ListView) PasalListFragment.activityOf(owner).findViewById(R.id.listPasal);
		owner.notFoundText = (TextView) PasalListFragment.activityOf(owner).findViewById(R.id.notFoundTxt);
		owner.clearListView = (ListView) PasalListFragment.activityOf(owner).findViewById(R.id.listClear);
	}
	
	@Override
	protected final void showResults(String result) {
		// When items is null, no views are changed and only the base showResults runs.
		if (owner.items != null) {
			if (owner.items.size() == 0) {
				owner.listView.setVisibility(View.GONE);
				owner.notFoundText.setVisibility(View.VISIBLE);
			} else {
				// The static flag hides the clear row for every instance of the fragment.
				if (!PasalListFragment.hideClearOption) {
					owner.clearListView.setVisibility(View.VISIBLE);
					owner.clearListView.setSelected(true);
					owner.clearListView.setOnItemClickListener(new DeleteBookmarkClickListener(this));

					List clearListData = new ArrayList();
					Map listItem = new HashMap();
					listItem.put("clear", PasalListFragment.activityOf(owner).getResources().getString(R.string.clearBookmark));
					clearListData.add(listItem);

					// The single map entry's "clear" value is bound to R.id.txtList in clear_view,
					// which yields exactly one row.
					SimpleAdapter clearAdapter = new SimpleAdapter(PasalListFragment.activityOf(owner), clearListData, R.layout.clear_view, new String[] {"clear"}, new int[]  { R.id.txtList } );
					owner.clearListView.setAdapter(clearAdapter);
				}

				owner.notFoundText.setVisibility(View.GONE);
				owner.listView.setVisibility(View.VISIBLE);
				owner.listView.setSelected(true);
				owner.listView.setOnItemClickListener(new PasalClickListener(this));

				owner.adapter = new PasalAdapter(PasalListFragment.activityOf(owner), R.layout.view2, owner.items);
				owner.listView.setAdapter(owner.adapter);
			}
		}

		super.showResults(result);
	}	
}
