/*
 * Reads a view's layout direction, LTR or RTL, for the drawer indicator.
 */
package app.core;

import android.view.View;

/**
 * View helpers of the drawer indicator.
 */
final class ViewUtil {

	static int getLayoutDirection(View view) {
		return view.getLayoutDirection();
	}
}
