/*
 * No-op DrawerDelegate: both setters hand back the info object untouched, and getThemeUpIndicator
 * gives null, so callers must accept a null drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.dorsalin.activity.MainActivity;

/**
 * The drawer delegate for releases without an action bar: there is no indicator to update.
 */
final class DelegateBase implements DrawerToggle.DrawerDelegate {

	@Override
	public Object setActionBarUpIndicator(Object info, MainActivity activity, DrawerToggle.SlideDrawable upDrawable) {
		return info;
	}

	@Override
	public Object setActionBarDescription(Object info, MainActivity activity) {
		return info;
	}

	@Override
	public Drawable getThemeUpIndicator(MainActivity activity) {
		return null;
	}
}
