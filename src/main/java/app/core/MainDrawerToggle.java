/*
 * DrawerToggle that switches the action bar title with the drawer's state, taking both titles from
 * MainActivity's static accessors.
 */
package app.core;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dorsalin.activity.MainActivity;

/**
 * The main screen's drawer toggle: an open drawer shows the app's title, a closed one the screen's
 * own, and the menu is refreshed each time so that its items follow the drawer.
 */
public final class MainDrawerToggle extends DrawerToggle {
	private final MainActivity main;

	/**
	 * main gets the title and menu updates and activity goes to DrawerToggle; the main screen can
	 * pass itself for both.
	 */
	public MainDrawerToggle(MainActivity main, MainActivity activity, DrawerLayout drawerLayout) {
		super(activity, drawerLayout);
		this.main = main;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// super runs first, so DrawerToggle finishes its own handling before the title changes.
		MainActivity.getActionBarOf(main).setTitle(MainActivity.getOriginalTitle(main));
		// Makes the framework call onPrepareOptionsMenu again, so the menu can react to the
		// drawer.
		main.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		MainActivity.getActionBarOf(main).setTitle(MainActivity.getCurrentTitle(main));
		main.invalidateOptionsMenu();
	}
}
