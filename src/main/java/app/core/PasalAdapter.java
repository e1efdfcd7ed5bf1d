/*
 * Adapter for Pasal lists. The caller picks the row layout, which must be a TextView because
 * ArrayAdapter fills it from each item's toString.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each Pasal by its number in the given row layout.
 */
public final class PasalAdapter extends ArrayAdapter {

	public PasalAdapter(Context context, int resource, List items) {
		super(context, resource, items);
	}
}
