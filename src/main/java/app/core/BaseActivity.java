/*
 * Common parent of the screens. It keeps the screen in front in a static that other classes read,
 * inflates the base menu for every screen and makes the action bar's home button close the screen.
 */
package app.core;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.dorsalin.uukepolisian.R;

/**
 * Base of every screen: the screen whose banner the connectivity receiver hides, the interstitial
 * that the main screen loads, and the detail items of the menu, hidden unless a screen shows them.
 */
public class BaseActivity extends HostActivity {

	/**
	 * Static, so one screen is held for the whole process; each screen sets it as it is created.
	 */
	public static Activity currentActivity;

	public static AdManager popup;

	protected AdManager adManager;

	public static void setup(Activity activity) {
		currentActivity = activity;
	}

	/**
	 * Instance form of setup for subclasses.
	 */
	protected void setCurrentActivity(Activity activity) {
		setup(activity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.base, menu);
		// Returning true lets the menu show.
		return true;
	}

	/**
	 * The home button goes back to the screen before.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
