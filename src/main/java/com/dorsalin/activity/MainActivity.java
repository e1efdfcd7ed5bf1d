/*
 * Hosts a navigation drawer whose five rows either swap a list fragment into the content area or
 * call a GestureUtil helper. On each start it compares the stored app version with the current one
 * and shows the version history when they differ or none is stored. It wires a MainDrawerToggle to
 * the drawer, keeps the action bar title in step with the chosen row, and requests an ad that
 * other screens can show. Back must be pressed twice within the delay to leave. The selected row
 * is kept in a static field so onResume can resync the list and title.
 */
package com.dorsalin.activity;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

import app.core.AdConfig;
import app.core.AdManager;
import app.core.AdRequestFactory;
import app.core.BabListFragment;
import app.core.BaseActivity;
import app.core.BaseListFragment;
import app.core.ContentDatabase;
import app.core.DrawerToggle;
import app.core.ExitDelayTask;
import app.core.GestureUtil;
import app.core.MainDrawerToggle;
import app.core.NavAdapter;
import app.core.NavItem;
import app.core.PasalListFragment;

public class MainActivity extends BaseActivity {

	/**
	 * Static so the selected row outlives this instance for as long as the process lives;
	 * selectItem writes it and onResume reads it.
	 */
	private static int currentPosition = 0;

	private ActionBar actionBar;

	private CharSequence currentTitle;

	private CharSequence originalTitle;

	private DrawerLayout drawerLayout;

	private ListView drawerList;

	private MainDrawerToggle drawerToggle;

	private String[] navTitles;

	private TypedArray navIcons;

	private ArrayList<NavItem> navItems;

	private NavAdapter navAdapter;

	/**
	 * Set by the first back press; resetBackPressed is the only shown code that clears it.
	 */
	private boolean backPressed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.head_fragment);

		final SharedPreferences preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
		final String version = preferences.getString("version", null);
		// A missing value means the app has not run with this setting before, so the version is
		// stored and the history shown.
		if (version == null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("version", GestureUtil.getVersion(this));
			editor.commit();
			GestureUtil.showHistoryVersion(this);
		} else {
			String currentVersion = GestureUtil.getVersion(this);
			// Any difference, upgrade or downgrade, stores the new version and shows the history
			// once.
			if (!currentVersion.equals(version)) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("version", GestureUtil.getVersion(this));
				editor.commit();
				GestureUtil.showHistoryVersion(this);
			}
		}

		actionBar = getActionBar();

		currentTitle = originalTitle = getTitle();

		navTitles = getResources().getStringArray(R.array.nav_drawer_items);

		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		navItems = new ArrayList<NavItem>();
		// The nav_drawer_items and nav_drawer_icons arrays must each hold at least five entries;
		// an icon that is not a resource yields -1.
		navItems.add(new NavItem(navTitles[0], navIcons.getResourceId(0, -1)));

		try {
			// The badge is the pasal count as text, for example 120 rows gives "120". If this
			// throws, entry 1 is added without a badge, so no later row shifts.
			GestureUtil.lastItem = new NavItem(navTitles[1], navIcons.getResourceId(1, -1), ContentDatabase.getInstance(this).getPasalList().size() + "");
			navItems.add(GestureUtil.lastItem);
		} catch (Exception e) {
			e.printStackTrace();
			navItems.add(new NavItem(navTitles[1], navIcons.getResourceId(1, -1)));
		}

		navItems.add(new NavItem(navTitles[2], navIcons.getResourceId(2, -1)));

		navItems.add(new NavItem(navTitles[3], navIcons.getResourceId(3, -1)));

		navItems.add(new NavItem(navTitles[4], navIcons.getResourceId(4, -1)));

		// All five icons have been read, so the TypedArray can be given back.
		navIcons.recycle();

		drawerList.setOnItemClickListener(new DrawerItemClickListener());

		navAdapter = new NavAdapter(getApplicationContext(), navItems);
		drawerList.setAdapter(navAdapter);

		actionBar.setDisplayHomeAsUpEnabled(true);

		drawerToggle = new MainDrawerToggle(this, this, drawerLayout);
		// Without this listener the toggle never receives slide, open or close events and the icon
		// would not move.
		drawerLayout.setDrawerListener(drawerToggle);

		// Only a fresh start selects row 0 here; after recreation onResume still resyncs the list
		// and title for currentPosition.
		if (savedInstanceState == null) {
			selectItem(0);
		}

		adManager = new AdManager(MainActivity.this);
		adManager.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adManager.setConfig(new AdConfig());

		AdRequestFactory.Builder builder = new AdRequestFactory.Builder();
		AdRequestFactory adRequest = builder.setTargeting(AdRequestFactory.DEFAULT_TARGETING).build();
		adManager.loadAd(adRequest);
		// Handed on so that DetailActivity shows this interstitial once it is ready.
		popup = adManager;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);

		// Binds the SearchView to this activity's searchable configuration so a submitted query is
		// sent as a search intent.
		SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home button opens or closes the navigation drawer
		// Only the home button toggles the drawer, and only while the indicator is enabled. Other
		// items fall through to the menu switch.
		if (item != null && item.getItemId() == android.R.id.home && drawerToggle.indicatorEnabled) {
			// isDrawerVisible is also true while the drawer is partly dragged, so a tap then
			// closes it instead of opening it.
			if (drawerLayout.isDrawerVisible(Gravity.START)) {
				drawerLayout.closeDrawer(Gravity.START);
			} else {
				drawerLayout.openDrawer(Gravity.START);
			}
			return true;
		}

		switch (item.getItemId()) {

		case R.id.action_help: {
			GestureUtil.showHelp(this);
			return true;
		}

		case R.id.action_about: {
			GestureUtil.showAbout(this);
			return true;
		}
		case R.id.action_history_version: {
			GestureUtil.showHistoryVersion(this);
			return true;
		}
		}

		// Items not handled above fall back to the default handling.
		return super.onOptionsItemSelected(item);
	}

	// Called whenever we call invalidateOptionsMenu()
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// If the nav drawer is open, hide action items related to the content view
		if (drawerLayout.isDrawerOpen(drawerList)) {
			menu.findItem(R.id.action_help).setVisible(false);
			menu.findItem(R.id.action_about).setVisible(false);
			menu.findItem(R.id.action_history_version).setVisible(false);
		} else {
			menu.findItem(R.id.action_help).setVisible(true);
			menu.findItem(R.id.action_about).setVisible(true);
			menu.findItem(R.id.action_history_version).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Rows 0 to 2 replace the content with a new fragment; rows 3 and 4 only call a GestureUtil
	 * helper. For example, position 2 builds a PasalListFragment with favoritesOnly true, checks
	 * row 2 and sets its title, while position 3 leaves the list and title as they were and logs
	 * an error.
	 */
	public final void selectItem(int position) {

		BaseListFragment fragment = null;

		// Recorded even for rows 3 and 4, which onResume then skips.
		currentPosition = position;

		switch (position) {

		case 0:
			fragment = new BabListFragment();
			break;

		case 1:
			fragment = new PasalListFragment();
			// Rows 1 and 2 share one fragment class and differ only by this static flag, which
			// must be set before the transaction commits.
			PasalListFragment.favoritesOnly = false;
			break;

		case 2:
			fragment = new PasalListFragment();
			PasalListFragment.favoritesOnly = true;
			break;

		case 3:
			GestureUtil.showHelp(this);
			break;

		case 4:
			GestureUtil.showHistoryVersion(this);
			break;
		}

		if (fragment != null) {

			fragmentHelper.beginTransaction().replace(fragment).commit();

			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(navTitles[position]);
			drawerLayout.closeDrawer(drawerList);

		} else {
			drawerLayout.closeDrawer(drawerList);
			Log.e("MainActivity", "Tidak menggunakan Fragment");
		}

	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		actionBar.setTitle(currentTitle);
	}

	// Sync the drawer indicator once the activity is set up
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.updateIndicator();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		// Rebuild both icons after a configuration change, because resources may now resolve
		// differently.
		drawerToggle.homeIcon = (drawerToggle.delegateInfo != null) ? drawerToggle.delegateInfo.getDrawable() : DrawerToggle.IMPL.getThemeUpIndicator(drawerToggle.activity);
		drawerToggle.openIcon = drawerToggle.activity.getResources().getDrawable(R.drawable.ic_drawer);
		// Resets the slide progress to the drawer's real state and reinstalls the indicator.
		drawerToggle.updateIndicator();
	}

	/**
	 * The clicked row position goes unchanged to selectItem, so the adapter rows must stay in
	 * navItems order.
	 */
	final class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	public static boolean resetBackPressed(MainActivity activity) {
		// Assigns false and returns it, so the result is always false.
		return activity.backPressed = false;
	}

	public static ActionBar getActionBarOf(MainActivity activity) {
		return activity.actionBar;
	}

	public static CharSequence getOriginalTitle(MainActivity activity) {
		return activity.originalTitle;
	}

	public static CharSequence getCurrentTitle(MainActivity activity) {
		return activity.currentTitle;
	}

	@Override
	public void onBackPressed() {
		// A second press while the flag is still set finishes the activity; otherwise a toast is
		// shown and ExitDelayTask is posted to run after 2000 ms.
		if (backPressed)
			finish();
		else {
			backPressed = true;
			Toast.makeText(MainActivity.this, R.string.closeApp, Toast.LENGTH_SHORT).show();
			Handler handler = new Handler();
			handler.postDelayed(new ExitDelayTask(MainActivity.this), 2000);
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		// Row 1 is rebuilt with a new fragment; rows 0 and 2 only recheck the list and restore the
		// title; rows 3 and 4 are skipped because they have no fragment.
		if (currentPosition==1) {
			selectItem(currentPosition);
		} else if (currentPosition!=3 && currentPosition!=4) {
				drawerList.setItemChecked(currentPosition, true);
				drawerList.setSelection(currentPosition);
				setTitle(navTitles[currentPosition]);
				drawerLayout.closeDrawer(drawerList);
		}

	}

}
