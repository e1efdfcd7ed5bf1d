/*
 * Background loader with a fixed order of steps. onPreExecute shows the progress dialog on the UI
 * thread, doInBackground runs each Callable in turn on the worker thread, and showResults closes
 * the dialog. Subclasses extend showResults to show what the loads stored in shared fields.
 */
package app.core;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorsalin.uukepolisian.R;

import java.util.concurrent.Callable;

/**
 * Runs the loads it is given in the background behind a progress dialog; the subclass shows what
 * they loaded in showResults, which gets the message of a failed load, else null.
 */
abstract class AsyncLoadTask extends AsyncTask<Callable<?>, Void, Object> {
	final HostActivity host;
	/**
	 * Set in onPreExecute, so showResults must only run after it.
	 */
	private ProgressDialog progress;

	AsyncLoadTask(HostActivity host) {
		this.host = host;
	}

	@Override
	protected void onPreExecute() {
		progress = ProgressDialog.show(host, null, host.getString(R.string.memuat));
	}

	@Override
	protected Object doInBackground(Callable<?>... loads) {
		// The first load that throws stops the rest, and its message becomes the result; null
		// means every load finished.
		try {
			for (Callable<?> load : loads) {
				load.call();
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	protected void showResults(String result) {
		progress.dismiss();
	}
}
