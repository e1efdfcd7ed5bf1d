/*
 * Chainable wrapper around a FragmentTransaction. Calls must come in the order beginTransaction,
 * then replace, then commit, and each returns this so they can be chained.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import com.dorsalin.uukepolisian.R;

/**
 * Puts a fragment into the container of head_fragment through the activity's FragmentManager.
 */
public final class FragmentHelper {
	private final Activity activity;
	/**
	 * Null until beginTransaction. A committed transaction can't be committed again, so each swap
	 * needs a fresh beginTransaction.
	 */
	private FragmentTransaction transaction;

	FragmentHelper(Activity activity) {
		this.activity = activity;
	}

	public FragmentHelper beginTransaction() {
		transaction = activity.getFragmentManager().beginTransaction();
		return this;
	}

	public FragmentHelper replace(Fragment fragment) {
		transaction.replace(R.id.frame_container, fragment);
		return this;
	}

	/**
	 * Returns commit's back stack identifier, which is negative when the transaction was not added
	 * to the back stack.
	 */
	public int commit() {
		return transaction.commit();
	}
}
