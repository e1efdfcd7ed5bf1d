/*
 * Checked exception for a Google Play services state the user can't mend; the error code ends the
 * message, so 2 gives "...: error 2".
 */
package app.core;

/**
 * Google Play services can't be used, and the user can't mend it.
 */
public class ServiceUnavailableException extends Exception {

	public ServiceUnavailableException(int errorCode) {
		super("Google Play services not available: error " + errorCode);
	}
}
