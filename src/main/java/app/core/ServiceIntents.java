/*
 * Builds the three Intents a caller can start for a Google Play services problem: the store page,
 * the app's details settings or the general settings.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The intents that let the user mend what PlayServicesChecker finds.
 */
final class ServiceIntents {

	/**
	 * The package's page in the Play Store, to install or update it.
	 */
	static Intent marketIntent(String packageName) {
		// setPackage limits the view to the Play Store app, so starting it fails with
		// ActivityNotFoundException when that app is missing.
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).setPackage("com.android.vending");
	}

	/**
	 * The package's settings page, to enable it.
	 */
	static Intent detailsSettingsIntent(String packageName) {
		// Uri.fromParts gives a package: URI naming the app, which the details screen expects.
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
	}

	/**
	 * The device's settings.
	 */
	static Intent defaultIntent() {
		return new Intent(Settings.ACTION_SETTINGS);
	}
}
