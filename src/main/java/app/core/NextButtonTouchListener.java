/*
 * PrevButtonTouchListener with a step of +1, so it selects currentIndex + 1.
 */
package app.core;

/**
 * When the touch ends, moves the detail screen's spinner to the Pasal after.
 */
final class NextButtonTouchListener extends PrevButtonTouchListener {

	NextButtonTouchListener(DetailActivity detail) {
		super(detail, 1);
	}
}
