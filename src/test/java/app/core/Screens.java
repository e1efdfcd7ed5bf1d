/*
 * Helpers that drive activities under Robolectric's paused main looper. start() builds an activity
 * through its full lifecycle with AsyncTask work run inline. idle(), slideDrawer(), tap() and
 * next() each drain the looper after acting, so posted work has finished before a test asserts.
 * next() checks that the last started intent names the expected class, then starts that class with
 * the same intent.
 */
package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Starts the app's screens under Robolectric as Android would, list loads running at once.
 */
public final class Screens {

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// Runs each AsyncTask's background work on the calling thread, so the idle() below only
		// has the posted results to deliver and list loads are complete when start returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	public static MainActivity startMain() {
		return start(MainActivity.class, null);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the drawer's slide run to its end, as the frames that a device draws do.
	 */
	public static void slideDrawer(Activity activity) {
		// Advancing the clock by a second lets the drawer's slide animation time pass;
		// computeScroll then moves the drawer to where that time ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.findViewById(R.id.drawer_layout).computeScroll();
		idle();
	}

	/**
	 * Taps a row of a list or the drawer.
	 */
	public static void tap(Activity activity, int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, position);
		idle();
	}

	/**
	 * Starts the screen that the given one started last.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// If nothing was started, intent is null and this line throws a NullPointerException
		// rather than the AssertionError.
		if (!screen.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		return start(screen, intent);
	}
}
