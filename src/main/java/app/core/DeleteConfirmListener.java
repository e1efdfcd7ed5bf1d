/*
 * Positive-button handler of the clear-bookmarks dialog. It reaches the list fragment through the
 * click listener's PasalLoadTask, sets the bookmark of each shown Pasal to 0, empties the
 * fragment's items and lets the task redraw the list.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

/**
 * On yes, clears the bookmark of every listed Pasal and shows the list as empty.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final DeleteBookmarkClickListener listener;

	DeleteConfirmListener(DeleteBookmarkClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PasalLoadTask task = listener.parent;
		PasalListFragment owner = task.owner;
		try {
			ContentDatabase database = ContentDatabase.forPasal(owner.host);
			for (Object pasal : owner.items) {
				// Each setBookmark closes the helper, and the next call opens it again.
				database.setBookmark(((Pasal) pasal).id + "", 0);
			}
			owner.items.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the database step failed, so the clear row is hidden either way.
		owner.clearListView.setVisibility(View.GONE);
		// null means no error message, so the task shows the now empty items.
		task.showResults(null);
	}
}
