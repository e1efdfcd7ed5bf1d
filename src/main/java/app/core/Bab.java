/*
 * A chapter's id and title, Serializable so it can travel in an Intent extra.
 */
package app.core;

import java.io.Serializable;

/**
 * One chapter of the law.
 */
public class Bab implements Serializable {
	public final int id;
	public final String title;

	Bab(int id, String title) {
		this.id = id;
		this.title = title;
	}

	/**
	 * ArrayAdapter rows and list printouts show this title.
	 */
	@Override
	public String toString() {
		return title;
	}
}
