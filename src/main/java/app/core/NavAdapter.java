/*
 * Drawer list adapter that builds its own rows from drawer_item instead of ArrayAdapter's TextView
 * row. It fills the icon, title and badge of each row from its NavItem.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

/**
 * Shows the drawer entries with their icons, and the badge only where an entry has a count.
 */
public class NavAdapter extends ArrayAdapter<NavItem> {

	public NavAdapter(Context context, ArrayList<NavItem> items) {
		// Resource 0 is never inflated, because getView supplies every row itself.
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it stands, so every field below must be set each time.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.drawer_item, parent, false);
		}
		NavItem item = getItem(position);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(item.icon);
		((TextView) view.findViewById(R.id.title)).setText(item.title);
		TextView counter = (TextView) view.findViewById(R.id.counter);
		counter.setText(item.count);
		// Visibility is set in both cases, because a recycled row may come from an entry in the
		// other state.
		counter.setVisibility(item.count == null ? View.GONE : View.VISIBLE);
		return view;
	}
}
