/*
 * PBKDF2 produces 64 bytes from the code and salt; the first half becomes the cipher key and the
 * second half the MAC key.
 */
package app.keys

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Cipher key and MAC key (32 bytes each) from a pairing code, by PBKDF2-HMAC-SHA256. */
fun deriveKeys(code: String, salt: ByteArray): Pair<ByteArray, ByteArray> {
    // 512 is the key length in bits, which gives the 64 bytes split below; 100000 is the iteration
    // count.
    val spec = PBEKeySpec(code.toCharArray(), salt, 100_000, 512)
    val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    return bytes.copyOfRange(0, 32) to bytes.copyOfRange(32, 64)
}
