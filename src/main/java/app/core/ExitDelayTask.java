/*
 * Runnable posted after the first back press; when it runs, it resets MainActivity's back-press
 * state for the given activity.
 */
package app.core;

import com.dorsalin.activity.MainActivity;

/**
 * Ends the time in which a second back press closes the main screen.
 */
public final class ExitDelayTask implements Runnable {
	private final MainActivity activity;

	public ExitDelayTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.resetBackPressed(activity);
	}
}
