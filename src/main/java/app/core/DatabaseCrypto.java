/*
 * Reads the whole stream into a byte array for the database copy; decode never uses its key
 * argument.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The database asset ships as a plain SQLite file, so decode hands its bytes on as they are and the
 * key is only a placeholder.
 */
final class DatabaseCrypto {

	static final String key = "";

	static byte[] decode(InputStream in, String key) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Reads 8192-byte chunks until read returns -1 at the end of the stream. A chunk can be
		// shorter than the buffer, so only n bytes are written each time. The stream stays open
		// for the caller to close.
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
