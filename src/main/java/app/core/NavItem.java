/*
 * Immutable data for one drawer row: the title text, an icon drawable resource id and the badge
 * text. The two-argument constructor leaves count null, so no badge shows.
 */
package app.core;

/**
 * One entry of the navigation drawer; count, when given, shows as its badge.
 */
public class NavItem {
	final String title;
	final int icon;
	final String count;

	public NavItem(String title, int icon) {
		this(title, icon, null);
	}

	public NavItem(String title, int icon, String count) {
		this.title = title;
		this.icon = icon;
		this.count = count;
	}
}
