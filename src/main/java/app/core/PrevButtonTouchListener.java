/*
 * Touch listener shared by the Prev and Next buttons; step is -1 here and +1 in the subclass.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * When the touch ends, moves the detail screen's spinner to the Pasal before; PasalSpinnerListener
 * then shows it.
 */
class PrevButtonTouchListener implements View.OnTouchListener {
	private final DetailActivity detail;
	private final int step;

	PrevButtonTouchListener(DetailActivity detail) {
		this(detail, -1);
	}

	PrevButtonTouchListener(DetailActivity detail, int step) {
		this.detail = detail;
		this.step = step;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Acting only on ACTION_UP moves one Pasal per tap rather than per touch event. For
		// example, currentIndex 3 with step -1 selects position 2.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			detail.pasalSpinner.setSelection(detail.currentIndex + step);
		}
		// The button still gets the touch, so that it shows as pressed.
		return false;
	}
}
