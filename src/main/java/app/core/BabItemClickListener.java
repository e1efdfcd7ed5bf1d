package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

/**
 * Opens BabActivity with the tapped Bab passed under the "BAB" extra.
 */
final class BabItemClickListener implements AdapterView.OnItemClickListener {
	private BabListFragment host;

	BabItemClickListener(BabListFragment host) {
		super();
		this.host = host;
	}

	@SuppressWarnings("unused")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BabListFragment self = host;
		// position indexes host.items directly, so the adapter must show that same list in the
		// same order.
		Bab item = (Bab) host.items.get(position);

		Intent i = new Intent(self.host, BabActivity.class);
		i.putExtra("BAB", item);
		self.activity.startActivity(i);		
		self.activity.overridePendingTransition(R.anim.next_view_in, R.anim.next_view_out);
	}
}
