/*
 * Reads the theme's home-as-up indicator and sets the platform action bar's home indicator and
 * content description for a MainActivity. Both setters return the info object they were given
 * unchanged, so a caller can keep passing the same state value through.
 */
package app.core;

import android.app.ActionBar;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

final class ActionBarHelper {

	private static final int[] ATTRS;

	static {
		ATTRS = new int[] {
			android.R.attr.homeAsUpIndicator
		};
	}

	public static Drawable getThemeUpIndicator(MainActivity activity) {
		// ATTRS holds one attribute, so index 0 is the home-as-up drawable, or null if the theme
		// leaves it unset. The array is recycled right after the read.
		TypedArray a = activity.obtainStyledAttributes(ATTRS);
		Drawable result = a.getDrawable(0);
		a.recycle();
		return result;
	}

	public static Object setContentDescription(Object info, MainActivity activity, int contentDescRes) {
		ActionBar actionBar = activity.getActionBar();
		// getActionBar can return null when the window has no action bar; the bar is then left
		// alone and info still comes back.
		if (actionBar != null) {
			actionBar.setHomeActionContentDescription(R.string.app_name);
		}
		return info;
	}

	public static Object setIndicator(Object info, MainActivity activity, DrawerToggle.SlideDrawable drawable, int contentDescRes) {
		ActionBar actionBar = activity.getActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(drawable);
			actionBar.setHomeActionContentDescription(R.string.app_name);
		}
		return info;
	}
}
