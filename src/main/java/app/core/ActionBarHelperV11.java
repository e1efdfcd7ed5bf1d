/*
 * Gives DelegateV11 the theme's up indicator through ActionBarHelper. The description and
 * indicator setters leave the action bar as it is and hand back the info object they were given,
 * so the caller's chain of calls still gets a value.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.dorsalin.activity.MainActivity;

/**
 * Action bar helpers used by DelegateV11, for releases 11 to 17, whose action bar takes no new up
 * indicator: the theme's stays. The manifest's minimum release is 18, so DelegateV18 runs instead.
 */
final class ActionBarHelperV11 {

	public static Drawable getThemeUpIndicator(MainActivity activity) {
		return ActionBarHelper.getThemeUpIndicator(activity);
	}

	public static Object setContentDescription(Object info, MainActivity activity, int contentDescRes) {
		return info;
	}

	public static Object setIndicator(Object info, MainActivity activity, DrawerToggle.SlideDrawable drawable, int contentDescRes) {
		return info;
	}
}
