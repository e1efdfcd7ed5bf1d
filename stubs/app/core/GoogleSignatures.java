/*
 * Stand-in for Google's certificate tables, which can't be had here. It holds no key, so no
 * installed package passes PlayServicesChecker's signature check. Each table has an empty slot for
 * user builds (0) and one for the others (1).
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public final class GoogleSignatures {

	public static final byte[][] mainKeys = new byte[2][];

	public static final byte[][] altKeys = new byte[2][];

	public static final byte[][] legacyKeys = new byte[2][];

	public static final byte[][] gmsKeys = new byte[2][];

	public static Set<byte[]> extendedSet() {
		return Collections.emptySet();
	}

	public static Set<byte[]> releaseSet() {
		return Collections.emptySet();
	}
}
