/*
 * Checked exception that carries the Intent the caller starts for the user to mend the problem.
 * The message joins the text and the code, so "Update" and 2 give "Update: error 2".
 */
package app.core;

import android.content.Intent;

/**
 * Google Play services can't be used yet; the intent lets the user mend it.
 */
public class UserRecoverableServiceException extends Exception {
	private final Intent intent;

	public UserRecoverableServiceException(int errorCode, String message, Intent intent) {
		super(message + ": error " + errorCode);
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}
}
