package app.peer;

public abstract class CryptoUtils {
	public static final w6.a_2 urlSafeAlphabet;
	public static final w6.c_2 alphabetCodec;
	public static final ra.v_2 base64Codec;

	static {
		urlSafeAlphabet = w6.c_2.f;
		urlSafeAlphabet.getClass();
		alphabetCodec = w6.c_2.h.d();
		base64Codec = p.g_2.b(new g3.b1_2(29));
	}

	/**
	 * encode and decode use the same alphabet, so decode accepts what encode produces.
	 */
	public static final String encode(byte[] bytes) {
		bytes.getClass();
		return w6.c_2.b(urlSafeAlphabet, bytes);
	}

	// Compares every byte without an early exit so timing does not depend on the contents
	public final static boolean constantTimeEquals(byte[] a, byte[] b) {
		// Only the length can end the check early. Two empty arrays compare equal.
		if (a.length != b.length) {
			return false;
		}
		int diff = 0;
		for (int i = 0; i < a.length; i = i + 1) {
			// OR keeps any differing bit, so diff stays 0 only if every byte matches.
			diff = diff | a[i] ^ b[i];
		}
		return diff == 0;
	}

	public static final byte[] decode(String encoded) {
		encoded.getClass();
		return w6.c_2.a(urlSafeAlphabet, encoded);
	}
}
