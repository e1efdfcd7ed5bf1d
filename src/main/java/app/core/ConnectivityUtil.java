/*
 * Reports the active network as one small number, for callers that only need to know whether the
 * device is connected and how.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the state of the connection.
 */
public final class ConnectivityUtil {

	/**
	 * 0 with no active connection, else the connection's ConnectivityManager type plus one.
	 */
	public static int getStatus(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Adding one keeps 0 free for offline: TYPE_MOBILE (0) gives 1 and TYPE_WIFI (1) gives 2.
		return info != null && info.isConnected() ? info.getType() + 1 : 0;
	}
}
