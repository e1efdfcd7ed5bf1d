/*
 * Wraps an AlertDialog.Builder so it can be posted to the UI thread; each run builds and shows a
 * new dialog.
 */
package app.core;

import android.app.AlertDialog;

/**
 * Shows the dialog when run on the UI thread.
 */
final class ShowDialogRunnable implements Runnable {
	private final AlertDialog.Builder builder;

	ShowDialogRunnable(AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.show();
	}
}
