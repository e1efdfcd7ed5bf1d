/*
 * Spinner adapter that shows each item's toString, the Pasal number, in the platform's simple
 * spinner layouts.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The detail screen's spinner over all Pasal, each shown by its number.
 */
final class PasalSpinnerAdapter extends ArrayAdapter {

	PasalSpinnerAdapter(Context context, List list) {
		super(context, android.R.layout.simple_spinner_item, list);
		// The closed spinner uses simple_spinner_item, and the opened list uses the dropdown
		// layout.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
