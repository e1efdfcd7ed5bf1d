/*
 * Starts MainActivity, fakes the active network through ConnectivityManager's shadow and sends
 * CONNECTIVITY_ACTION. The receiver should show the banner while connected and hide it when no
 * network is active. idle() after each broadcast lets the receiver and any view work it posts run
 * before visibility is read.
 */
package com.dorsalin.broadcast;

import static app.core.Screens.idle;
import static app.core.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dorsalin.activity.MainActivity;
import com.dorsalin.uukepolisian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

	@Test
	public void connectionLostHidesBannerOfScreenInFront() {
		MainActivity main = startMain();
		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		View banner = main.findViewById(R.id.layoutBanner);

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// A null active network stands for no connection at all.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
