/*
 * Stand-in for the interstitial of the ad SDK, which can't be had here. There is no ad network: a
 * load gets no fill, isReady() stays false and show() does nothing.
 */
package app.core;

import android.app.Activity;

public class AdManager {

	public AdManager(Activity activity) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setConfig(AdConfig config) {
	}

	public void loadAd(AdRequestFactory request) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
