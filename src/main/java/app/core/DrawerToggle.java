/*
 * Drives a sliding drawer icon in the action bar from DrawerLayout callbacks. A static delegate,
 * chosen once by SDK level, installs the icon and description on the action bar, and threads an
 * opaque state object through each call. SlideDrawable wraps the drawer icon and shifts it left,
 * or right in RTL, in proportion to a progress value from 0 (closed) to 1 (open). The slide, open
 * and close callbacks update that progress, and updateIndicator resyncs it with the drawer's real
 * state. Callers must run updateIndicator once the layout exists so the icon is installed at all.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

/**
 * Moves the home indicator with the drawer. The drawer callbacks below set the SlideDrawable
 * progress.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {

	/**
	 * Set once in the static block below and shared by every instance; MainActivity also calls it
	 * directly after a configuration change.
	 */
	public static DrawerDelegate IMPL;

	public final DrawerLayout drawerLayout;

	/**
	 * Starts true. While false, no indicator or description is pushed to the action bar, and
	 * MainActivity's home button does not toggle the drawer.
	 */
	public boolean indicatorEnabled;

	public Drawable homeIcon;

	private final int closeDescRes;

	private final int openDescRes;

	private int openIconRes;

	/**
	 * Wraps the openIcon drawable created in the constructor; its progress is 0 when closed and 1
	 * when open.
	 */
	private SlideDrawable slideDrawable;

	/**
	 * Starts null; each delegate call receives the last returned value and its result is stored
	 * back here.
	 */
	private Object delegateState;

	/**
	 * Used on SDK 11 through 17; each call forwards to ActionBarHelperV11 with app_name as the
	 * description resource.
	 */
	public static final class DelegateV11 implements DrawerDelegate {

		private DelegateV11() {

		}

		@Override
		public Object setActionBarUpIndicator(Object info, MainActivity activity, SlideDrawable upDrawable) {
			return ActionBarHelperV11.setIndicator(info, activity, upDrawable, R.string.app_name);
		}

		@Override
		public Object setActionBarDescription(Object info, MainActivity activity) {
			return ActionBarHelperV11.setContentDescription(info, activity, R.string.app_name);
		}

		@Override
		public Drawable getThemeUpIndicator(MainActivity activity) {
			return ActionBarHelperV11.getThemeUpIndicator(activity);
		}
	}

	/**
	 * Used on SDK 18 and above; forwards to ActionBarHelper, which writes straight to the platform
	 * action bar.
	 */
	static final class DelegateV18 implements DrawerDelegate {

		private DelegateV18() {

		}

		@Override
		public Object setActionBarUpIndicator(Object info, MainActivity activity, SlideDrawable upDrawable) {
			return ActionBarHelper.setIndicator(info, activity, upDrawable, R.string.app_name);
		}

		@Override
		public Object setActionBarDescription(Object info, MainActivity activity) {
			return ActionBarHelper.setContentDescription(info, activity, R.string.app_name);
		}

		@Override
		public Drawable getThemeUpIndicator(MainActivity activity) {
			return ActionBarHelper.getThemeUpIndicator(activity);
		}
	}

	static {

		// Checked from the newest level down, so a device on SDK 21 gets DelegateV18 and one on
		// SDK 9 gets DelegateBase.
		if (Build.VERSION.SDK_INT >= 18) {
			IMPL = new DelegateV18();
		} else if (Build.VERSION.SDK_INT >= 11) {
			IMPL = new DelegateV11();
		} else {
			IMPL = new DelegateBase();
		}
	}

	/**
	 * Non-null only when the activity implements InfoProvider; in that case the toggle never
	 * pushes the indicator or description through IMPL.
	 */
	public final ToggleInfo delegateInfo;

	public final MainActivity activity;

	public Drawable openIcon;

	@Deprecated
	public static interface ToggleInfo<D> {

		/**
		 * Returns the drawable used as the home icon.
		 */
		public Drawable getDrawable();

		/**
		 * Whether the home indicator is enabled.
		 */
		public boolean isEnabled();
	}

	/**
	 * An activity implementing this hands its ToggleInfo to the constructor, which then takes the
	 * home icon from it instead of from the theme.
	 */
	public static interface InfoProvider {

		public ToggleInfo getToggleInfo();
	}

	public DrawerToggle(MainActivity activity, DrawerLayout drawerLayout) {
		indicatorEnabled = true;
		this.activity = activity;
		if (activity instanceof InfoProvider) {
			delegateInfo = ((InfoProvider) activity).getToggleInfo();
		} else {
			delegateInfo = null;
		}
		this.drawerLayout = drawerLayout;
		openIconRes = R.drawable.ic_drawer;
		openDescRes = R.string.app_name;
		closeDescRes = R.string.app_name;
		// Prefers the provider's drawable and falls back to the theme's up indicator through the
		// SDK-specific delegate.
		homeIcon = delegateInfo != null ? delegateInfo.getDrawable() : IMPL.getThemeUpIndicator(activity);

		openIcon = activity.getResources().getDrawable(R.drawable.ic_drawer);
		slideDrawable = new SlideDrawable(openIcon);
		// With progress 1 the icon moves a third of its width, for example 16 px for a 48 px wide
		// icon.
		slideDrawable.offset = 0.33333334F;
		slideDrawable.invalidateSelf();
	}

	/**
	 * Syncs the indicator with the drawer's open state.
	 */
	public final void updateIndicator() {

		// Only the START drawer is checked, so the icon reflects that edge alone; a drag in
		// progress is snapped to fully open or closed.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			slideDrawable.progress = 1.0F;
			slideDrawable.invalidateSelf();
		} else {
			slideDrawable.progress = 0.0F;
			slideDrawable.invalidateSelf();
		}
		if (indicatorEnabled) {
			if (delegateInfo == null) {
				// Reinstalling the same slideDrawable makes sure the action bar shows it after the
				// activity or configuration was set up.
				delegateState = IMPL.setActionBarUpIndicator(delegateState, activity, slideDrawable);
			}
		}
	}

	/**
	 * Updates the slide progress from the drawer offset.
	 *
	 * @param slideOffset
	 *            The offset of the drawer, from 0-1
	 */
	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
		// The first half of the offset can only lower progress and the second half can only raise
		// it. Opening from 0 at offset 0.75 gives max(0, 0.5) = 0.5. Closing from 1 at offset 0.75
		// keeps max(1, 0.5) = 1, then at 0.25 gives min(1, 0.5) = 0.5.
		float progress = slideDrawable.progress;
		if (slideOffset > 0.5F) {
			slideOffset = Math.max(progress, Math.max(0.0F, slideOffset - 0.5F) * 2.0F);
		} else {
			slideOffset = Math.min(progress, slideOffset * 2.0F);
		}
		slideDrawable.progress = slideOffset;
		slideDrawable.invalidateSelf();
	}

	/**
	 * Shows the indicator in its open position and refreshes the description.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		slideDrawable.progress = 1.0F;
		slideDrawable.invalidateSelf();
		if (indicatorEnabled && delegateInfo == null) {
			delegateState = IMPL.setActionBarDescription(delegateState, activity);
		}
	}

	/**
	 * Shows the indicator in its closed position and refreshes the description.
	 */
	@Override
	public void onDrawerClosed(View drawerView) {
		slideDrawable.progress = 0.0F;
		slideDrawable.invalidateSelf();
		if (indicatorEnabled && delegateInfo == null) {
			delegateState = IMPL.setActionBarDescription(delegateState, activity);
		}

	}

	/**
	 * The indicator follows the offset alone, not the drag state.
	 */
	@Override
	public void onDrawerStateChanged(int newState) {
	}

	/**
	 * Each set method returns the new state that DrawerToggle keeps in delegateState and passes to
	 * the next call.
	 */
	@Deprecated
	public static interface DrawerDelegate {

		public abstract Object setActionBarUpIndicator(Object info, MainActivity activity, SlideDrawable upDrawable);

		public abstract Object setActionBarDescription(Object info, MainActivity activity);

		public abstract Drawable getThemeUpIndicator(MainActivity activity);

	}

	/**
	 * Inner rather than static because draw reads the activity's decor view to learn the layout
	 * direction.
	 */
	final class SlideDrawable extends InsetDrawable implements Drawable.Callback {

		private final Rect bounds;

		float progress;

		float offset;

		private final boolean platformMirrors;

		private SlideDrawable(Drawable wrapped) {
			// A zero inset keeps the wrapped icon's bounds equal to this drawable's bounds.
			super(wrapped, 0);
			// platformMirrors is true only above SDK 18. When it is false in an RTL layout, draw
			// mirrors the image itself.
			platformMirrors = Build.VERSION.SDK_INT > 18;
			bounds = new Rect();
		}

		@Override
		public void draw(Canvas canvas) {

			// Reuses one Rect so each frame avoids a new allocation.
			copyBounds(bounds);

			// The matching restore below undoes the translation and any mirroring so later drawing
			// on the canvas is not shifted.
			canvas.save();

			boolean flipRtl = ViewUtil.getLayoutDirection(activity.getWindow().getDecorView()) == View.LAYOUT_DIRECTION_RTL;

			int direction = flipRtl ? -1 : 1;

			int width = bounds.width();

			// The sign of direction sets which way the icon moves: for width 48, progress 1 and
			// offset 1/3 it moves 16 px left in LTR and 16 px right in RTL.
			canvas.translate(-offset * width * progress * direction, 0.0F);

			// Translating by the width and then scaling x by -1 flips the icon in place inside its
			// bounds.
			if (flipRtl && !platformMirrors) {
				canvas.translate(width, 0.0F);
				canvas.scale(-1.0F, 1.0F);
			}
			super.draw(canvas);
			canvas.restore();
		}
	}

}
