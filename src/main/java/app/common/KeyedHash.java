/*
 * Computes an HMAC-SHA256 of message under key, always 32 bytes, and rethrows a checked
 * GeneralSecurityException as an IllegalStateException with it as cause.
 */
package app.common;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-SHA256. */
public final class KeyedHash {
    private KeyedHash() {
    }

    public static byte[] digest(byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
