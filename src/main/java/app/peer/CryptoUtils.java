/*
 * Shared codecs for the peer package: standard and URL-safe Base64 instances and one Json built
 * from the default instance, with static helpers that encode and decode standard Base64 and
 * compare byte arrays.
 */
package app.peer;

public abstract class CryptoUtils {
	public static final kotlin.io.encoding.Base64 base64;
	public static final kotlin.io.encoding.Base64 urlSafeBase64;
	public static final kotlinx.serialization.json.Json json;

	static {
		base64 = kotlin.io.encoding.Base64.Default;
		urlSafeBase64 = kotlin.io.encoding.Base64.Default.getUrlSafe();
		json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new w9.ConfigOptions(29));
	}

	public static final String encode(byte[] bytes) {
		bytes.getClass();
		return base64.encode(bytes, 0, bytes.length);
	}

	// Compares every byte without an early exit so timing does not depend on the contents
	public final static boolean constantTimeEquals(byte[] a, byte[] b) {
		// Arrays of unequal length return at once; only equal-length arrays reach the loop.
		if (a.length != b.length) {
			return false;
		}
		int diff = 0;
		for (int i = 0; i < a.length; i = i + 1) {
			// Any differing byte leaves bits set: 0x0F against 0x0E gives 0x01, so diff stays
			// nonzero.
			diff = diff | a[i] ^ b[i];
		}
		return diff == 0;
	}

	public static final byte[] decode(String encoded) {
		encoded.getClass();
		return base64.decode(encoded, 0, encoded.length());
	}
}
