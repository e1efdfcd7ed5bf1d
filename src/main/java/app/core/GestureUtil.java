/*
 * Static helpers for the screens. The three dialogs share one OK-only AlertDialog builder with a
 * title and message from string resources, and the about text is formatted with the app name and
 * the package manager's version. indexOf and pointerDistance serve the detail screen: one maps a
 * Pasal id to its spinner position, the other turns two touch points into a pinch distance.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.dorsalin.uukepolisian.R;

import java.util.ArrayList;

/**
 * Shared helpers of the screens: the app's version, its dialogs, the drawer's Pasal entry and the
 * detail screen's list position and pinch distance.
 */
public final class GestureUtil {

	/**
	 * The drawer entry whose badge counts the Pasal.
	 */
	public static NavItem lastItem;

	/**
	 * The manifest's versionName.
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static void showHelp(Activity activity) {
		showDialog(activity, R.string.bantuan, activity.getString(R.string.teksBantuan));
	}

	public static void showHistoryVersion(Activity activity) {
		showDialog(activity, R.string.riwayatVersi, activity.getString(R.string.teksRiwayatVersi));
	}

	public static void showAbout(Activity activity) {
		// teksTentang is a format string that takes two arguments, the app name and the version.
		showDialog(activity, R.string.tentang, activity.getString(R.string.teksTentang, activity.getString(R.string.app_name), getVersion(activity)));
	}

	private static void showDialog(Activity activity, int title, String message) {
		// A null click listener just closes the dialog on OK.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * The position of the Pasal with the given id among the adapter's items, or -1.
	 */
	public static int indexOf(ArrayList list, PasalSpinnerAdapter adapter, String id) {
		// Compares ids as text and scans the whole adapter. With id "5" it returns the position of
		// the Pasal whose Integer id is 5.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (id.equals(((Pasal) adapter.getItem(i)).id + "")) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The distance in pixels between the first two pointers.
	 */
	public static int pointerDistance(MotionEvent event) {
		// Reads pointer indices 0 and 1, so the event must hold at least two pointers. For
		// example, x of 10 and 310 at the same y give 300; the cast drops any fraction.
		return (int) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
