/*
 * Uses the view2 row layout, which must be a TextView because ArrayAdapter fills it from each
 * item's toString.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dorsalin.uukepolisian.R;

import java.util.List;

/**
 * Shows each Bab by its title.
 */
final class BabAdapter extends ArrayAdapter {

	BabAdapter(Context context, List items) {
		super(context, R.layout.view2, items);
	}
}
