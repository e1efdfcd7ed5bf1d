/*
 * Item click handler for lists whose items are Pasal, such as BabActivity's.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

/**
 * Opens DetailActivity for the tapped Pasal of a list under the "PASAL" extra.
 */
public final class ResultClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;

	public ResultClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(activity, DetailActivity.class);
		// Items of any other type throw ClassCastException on this cast.
		i.putExtra("PASAL", (Pasal) parent.getItemAtPosition(position));
		activity.startActivity(i);
		// Must follow startActivity directly to set that transition's animations.
		activity.overridePendingTransition(R.anim.next_view_in, R.anim.next_view_out);
	}
}
