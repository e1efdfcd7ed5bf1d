/*
 * Stand-in for the support library's DrawerLayout, which can't be had under the shrunk member names
 * that the app calls. A small working drawer: the child laid out with start gravity is the drawer,
 * closed at first; opening shows it over the content, closing hides it, and the listener hears both.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	/**
	 * Hears the drawer: ˊ the slide offset from 0 (closed) to 1 (open), ˋ opened, ˎ closed.
	 */
	public interface u2ca {

		void ˊ(float slideOffset);

		void ˋ();

		void ˎ();
	}

	private u2ca listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View drawer = ˊ(Gravity.START);
		if (drawer != null) {
			drawer.setVisibility(GONE);
		}
	}

	public void setDrawerListener(u2ca listener) {
		this.listener = listener;
	}

	/**
	 * The child laid out on the side of the given gravity, or null when there is none.
	 */
	public View ˊ(int gravity) {
		int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
			if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Whether the drawer is open.
	 */
	public static boolean ʻ(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	/**
	 * Whether any part of the drawer shows; with no slide animation, the same as open.
	 */
	public static boolean ʼ(View drawer) {
		return ʻ(drawer);
	}

	/**
	 * The name of the gravity that the app looks its drawer up by.
	 */
	public static String ˋ() {
		return "START";
	}

	/**
	 * Opens the drawer.
	 */
	public void ˏ(View drawer) {
		if (!ʻ(drawer)) {
			drawer.setVisibility(VISIBLE);
			if (listener != null) {
				listener.ˊ(1.0F);
				listener.ˋ();
			}
		}
	}

	/**
	 * Closes the drawer.
	 */
	public void ᐝ(View drawer) {
		if (ʻ(drawer)) {
			drawer.setVisibility(GONE);
			if (listener != null) {
				listener.ˊ(0.0F);
				listener.ˎ();
			}
		}
	}
}
