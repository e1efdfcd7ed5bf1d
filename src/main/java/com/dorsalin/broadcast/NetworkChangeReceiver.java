/*
 * On each connectivity broadcast, reads the status from ConnectivityUtil and hides the
 * layoutBanner view of the activity held in BaseActivity.currentActivity when the status is 0. It
 * never shows the banner again, and any exception is logged instead of thrown.
 */
package com.dorsalin.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorsalin.uukepolisian.R;

import app.core.BaseActivity;
import app.core.ConnectivityUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

	private final static String TAG = NetworkChangeReceiver.class.getSimpleName();

	@Override
	public void onReceive(final Context context, final Intent intent) {

		try {

			int status = ConnectivityUtil.getStatus(context);
			// Static shared field; when it is null no activity is touched.
			Activity aktivitas = BaseActivity.currentActivity;

			if (aktivitas != null) {
				ViewGroup layoutBanner = (ViewGroup) aktivitas.findViewById(R.id.layoutBanner);
				// Hide the banner when the status is 0
				if (layoutBanner != null && status == 0) {
					layoutBanner.setVisibility(View.GONE);
				}
			}

		} catch (Exception e) {
			// Appending "" turns a null exception message into the text "null" before it is
			// logged.
			Log.e(TAG, e.getMessage() + "");
		}

	}

}
