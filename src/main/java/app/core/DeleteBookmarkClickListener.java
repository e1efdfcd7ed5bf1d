/*
 * Handles a tap on the single "clear bookmarks" row by asking for confirmation first. Yes hands
 * off to DeleteConfirmListener, and No only closes the dialog. The dialog is shown at once on the
 * main thread; from any other thread it is posted to the activity's UI thread through
 * ShowDialogRunnable.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.dorsalin.uukepolisian.R;

final class DeleteBookmarkClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The load task is kept so its owner fragment can be reached, both here and from
	 * DeleteConfirmListener.
	 */
	final PasalLoadTask parent;
	
	DeleteBookmarkClickListener(PasalLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Activity aktivitas = PasalListFragment.activityOf(parent.owner);

		DeleteConfirmListener listener = new DeleteConfirmListener(this);
        AlertDialog.Builder b = new AlertDialog.Builder(aktivitas)
                .setMessage(R.string.confirmDelete)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, null);
        
        // Comparing the main looper with the current thread's looper tells whether this call is
        // already on the UI thread, where dialogs must be shown.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            b.show();
            return;
        }
        
        aktivitas.runOnUiThread(new ShowDialogRunnable(b));
	}
}
