package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

/**
 * Opens BabActivity with the tapped Bab passed under the "BAB" extra.
 */
final class BabItemClickListener implements AdapterView.OnItemClickListener {
	private BabListFragment fragment;

	BabItemClickListener(BabListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes fragment.items directly, so the adapter must show that same list in the
		// same order.
		Bab item = (Bab) fragment.items.get(position);

		Intent i = new Intent(fragment.host, BabActivity.class);
		i.putExtra("BAB", item);
		fragment.activity.startActivity(i);		
		fragment.activity.overridePendingTransition(R.anim.next_view_in, R.anim.next_view_out);
	}
}
