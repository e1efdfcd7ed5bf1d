/*
 * Decides whether the Google Play services package is usable, and returns 0 or an int status from
 * getStatusCode. It checks, in order: the app's manifest meta-data version, the package's
 * presence, its signing certificate, its version and whether it is enabled. Signature checks use
 * matchSignature (exact match against given arrays) or getSignature (membership in a release or
 * extended set). ensureAvailable turns a non-zero status into an exception, attaching a recovery
 * Intent where one exists.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.dorsalin.uukepolisian.R;

import java.util.Arrays;

public final class PlayServicesChecker {
	private static final Object lock = new Object();
	/**
	 * -1 means not yet computed, 1 means matched and 0 means not matched; the value is set once
	 * and reused by every later call.
	 */
	private static int cachedGoogleSigned = -1;
	
	public static int getStatusCode(Context context) {
		PackageManager packageManager = context.getPackageManager();

		try {
			// The string is read only to detect whether the library's resources are packaged; a
			// failure is logged and the check continues.
			context.getResources().getString(R.string.common_google_play_services_unknown_issue);
		} catch (Throwable e) {
			Log.e("GooglePlayServicesUtil",
					"The Google Play services resources were not found. Check your project configuration to ensure that the resources are included.");
		}

		ApplicationInfo ai;
		Bundle bundle;
		try {
			// Without GET_META_DATA, metaData is null and the check below always throws.
			ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			Log.wtf("GooglePlayServicesUtil", "This should never happen.", e1);
			ai = null;
		}
		bundle = ai.metaData;
		if (bundle == null) {
			throw new IllegalStateException("A required meta-data tag in your app's AndroidManifest.xml does not exist.  You must have the following declaration within the <application> element:     <meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />");
		}
		int expectedVersion = 6171000;
		// Bundle.getInt returns 0 for a missing key, so a missing tag also fails this
		// exact-equality check.
		int metadataVersion = bundle.getInt("com.google.android.gms.version");
		if (metadataVersion != expectedVersion) {
			throw new IllegalStateException("The meta-data tag in your app's AndroidManifest.xml does not have the right value.  Expected " + expectedVersion + " but found " + metadataVersion + ".  You must have the following declaration within the <application> element:     <meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />");
		}

		PackageInfo packageInfo;
		try {
			// GET_SIGNATURES is needed so matchSignature has signatures to compare.
			packageInfo = packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			// 1 is returned when the package is not installed.
			return 1;
		}
		// The hundreds digit of versionCode selects this branch. For example, 6171330 % 1000 = 330
		// and 330 / 100 = 3, so it matches; 6171030 gives 0, so it does not.
		if (packageInfo.versionCode % 1000 / 100 == 3) {
			int keyIndex;
			// "user" builds use index 0 and other builds use index 1, picking one key from each of
			// the three key arrays.
			if ("user".equals(Build.TYPE)) {
				keyIndex = 0;
			} else {
				keyIndex = 1;
			}

			if (matchSignature(packageInfo, GoogleSignatures.mainKeys[keyIndex], GoogleSignatures.altKeys[keyIndex], GoogleSignatures.legacyKeys[keyIndex]) == null) {
				return 9;
			} else {
				String packageName = context.getPackageName();
				try {
					PackageInfo appPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
					boolean signatureAccepted;
					if (appPackageInfo == null) {
						signatureAccepted = false;
					} else {
						// The extended signature set is accepted when the package matches
						// gmsKeys[1] or when the build is not a "user" build.
						boolean useExtendedSet = isGoogleSigned(packageManager) || !"user".equals(Build.TYPE);
						if (useExtendedSet) {
							signatureAccepted = getSignature(appPackageInfo, true) != null;
						} else {
							signatureAccepted = getSignature(appPackageInfo, false) != null;
							if (!signatureAccepted) {
								// result is ignored here
								getSignature(appPackageInfo, true);
							}
						}
					}
					if (!signatureAccepted) {
						return 9;
					}
				} catch (PackageManager.NameNotFoundException e) {
					return 9;
				}
			}
		} else {
			// On watches the package must match mainKeys directly. Elsewhere the store package
			// must match mainKeys, and this package must carry that exact same signature.
			if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
				if (matchSignature(packageInfo, GoogleSignatures.mainKeys) == null) {
					return 9;
				}
			} else {
				PackageInfo storePackageInfo;

				try {
					storePackageInfo = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES);
				} catch (PackageManager.NameNotFoundException e) {
					return 9;
				}
				
				byte[] storeSignature;
				if ((storeSignature = matchSignature(storePackageInfo, GoogleSignatures.mainKeys)) == null) {
					return 9;
				}

				if (matchSignature(packageInfo, new byte[][]{ storeSignature }) == null) {
					return 9;
				}
			}
		}
		
		// versionCode / 1000 uses integer division. For example, 6170999 gives 6170, which is
		// below 6171, so 2 is returned.
		if (packageInfo.versionCode / 1000 < 6171) {
			return 2;
		}
		
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.wtf("GooglePlayServicesUtil", "Google Play services missing when getting application info.");
			e.printStackTrace();
			return 1;
		}
		
		// An installed but disabled package yields 3.
		if (!applicationInfo.enabled) {
			return 3;
		}
		
		return 0;
	}

	private static boolean isGoogleSigned(PackageManager packageManager) {
		synchronized (lock) {
			// The check runs under the lock only while the value is still -1, so concurrent first
			// calls compute it once.
			if (cachedGoogleSigned == -1) {
				try {
					if (matchSignature(packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES),
							new byte[][] { GoogleSignatures.gmsKeys[1] }) != null) {
						cachedGoogleSigned = 1;
					} else {
						cachedGoogleSigned = 0;
					}
				} catch (PackageManager.NameNotFoundException e) {
					cachedGoogleSigned = 0;
				}
			}
		}
		
		return cachedGoogleSigned != 0;
	}

	private static byte[] getSignature(PackageInfo packageInfo, boolean extended) {
		// A package with zero or several signatures is rejected.
		if (packageInfo.signatures.length != 1) {
			return null;
		}
		
		byte signature[] = packageInfo.signatures[0].toByteArray();
		if ((extended ? GoogleSignatures.extendedSet() : GoogleSignatures.releaseSet()).contains(signature)) {
			return signature;
		}
		
		if (Log.isLoggable("GooglePlayServicesUtil", Log.VERBOSE)) {
			Base64.encodeToString(signature, Base64.DEFAULT);
		}
		
		return null;
	}

	private static byte[] matchSignature(PackageInfo packageInfo,
			byte[]... candidates) {
		if (packageInfo.signatures.length != 1) {
			return null;
		}
		
		// Candidates are compared by content in the given order, and the first equal array is
		// returned; null means no candidate matched.
		byte actual[] = packageInfo.signatures[0].toByteArray();
		int i = 0;
		
		for (; i < candidates.length; i++) {
			byte candidate[] = candidates[i];
			if (Arrays.equals(candidate, actual)) {
				return candidate;
			}
		}

		if (Log.isLoggable("GooglePlayServicesUtil", Log.VERBOSE)) {
			Base64.encodeToString(actual, Base64.DEFAULT);
		}
		
		return null;
	}	

	/**
	 * Codes 1 and 2 map to a store Intent, 3 to an app-details settings Intent and 42 to a default
	 * Intent; any other non-zero code (such as 9) has no Intent. An Intent leads to
	 * UserRecoverableServiceException, no Intent to ServiceUnavailableException, and 0 returns
	 * normally. IllegalStateException from getStatusCode propagates unchanged.
	 */
	public static void ensureAvailable(Context context) throws ServiceUnavailableException, UserRecoverableServiceException {
        Intent intent;
		int errorCode = getStatusCode(context);
        if (errorCode != 0) {
            switch (errorCode)
            {
            case 1:
            case 2:
                intent = ServiceIntents.marketIntent("com.google.android.gms");
                break;
            case 3:
                intent = ServiceIntents.detailsSettingsIntent("com.google.android.gms");
                break;
            case 42:
                intent = ServiceIntents.defaultIntent();
                break;
            default:
                intent = null;
            }
            
            Log.e("GooglePlayServicesUtil", "GooglePlayServices not available due to error " + errorCode);
            if (intent == null) {
                throw new ServiceUnavailableException(errorCode);
            } else {
                throw new UserRecoverableServiceException(errorCode, "Google Play Services not available", intent);
            }
        }
	}
	
	/**
	 * Returns null when the package is not installed.
	 */
	public static Resources getGmsResources(Context context) {
		try {
			return context.getPackageManager().getResourcesForApplication("com.google.android.gms");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
	
	public static Context getGmsContext(Context context) {
		try {
			// The flags ask for a context that includes the package's code and skips the security
			// check; null is returned when the package is absent.
			return context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
