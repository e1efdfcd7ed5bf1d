/*
 * Tests PlayServicesChecker under Robolectric in two states: no Play services package installed,
 * and an installed package whose certificate matches no known key. With no package it expects
 * status 1, null resources and context, and a recoverable exception whose intent opens the store
 * listing. With the unknown certificate it expects status 9 and a plain
 * ServiceUnavailableException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void missingPlayServicesIsRecoverableThroughTheStore() throws Exception {
		assertEquals(1, PlayServicesChecker.getStatusCode(context));
		assertNull(PlayServicesChecker.getGmsResources(context));
		assertNull(PlayServicesChecker.getGmsContext(context));
		try {
			PlayServicesChecker.ensureAvailable(context);
			// fail() is reached only if ensureAvailable returns normally instead of throwing.
			fail();
		} catch (UserRecoverableServiceException e) {
			assertEquals("market://details?id=com.google.android.gms", e.getIntent().getDataString());
		}
	}

	@Test
	public void playServicesWithUnknownSignatureFails() throws Exception {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		gms.versionCode = 6171000;
		// These bytes match none of the key tables, and the GoogleSignatures stub holds no keys,
		// so any certificate is rejected here.
		gms.signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }) };
		shadowOf(context.getPackageManager()).installPackage(gms);

		assertEquals(9, PlayServicesChecker.getStatusCode(context));
		try {
			PlayServicesChecker.ensureAvailable(context);
			fail();
		} catch (ServiceUnavailableException expected) {
		}
	}
}
