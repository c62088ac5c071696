/*
 * Gathers stateless static helpers. The comparison helpers hand on to Kotlin's comparison
 * functions, F folds whitespace through the shared SPACES pattern, and H checks an Ed25519 licence
 * signature with the JDK's security API.
 */
package o5;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Comparisons, handing on to ComparisonsKt. */
public final class a_2 {
    private a_2() {
    }

    /**
     * compareValues orders null before any non-null value and otherwise uses compareTo.
     */
    public static int h(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /**
     * The returned comparator tries the selectors in order and moves to the next one only on a
     * tie.
     */
    public static Comparator g(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** Folds each run of spaces, tabs and no-break spaces in plain text to one space. */
    public static String F(String text) {
        return app.xtream.sync.HtmlText.SPACES.replace(text, " ");
    }

    /**
     * The licence signature check: Ed25519 over the message with the given public key (raw 32 bytes
     * or X.509 encoded). Any malformed input counts as a failed check.
     */
    public static boolean H(byte[] key, byte[] message, byte[] signature) {
        try {
            byte[] encoded = key;
            // A 32-byte key is taken as raw and gets the fixed 12-byte prefix, making a 44-byte
            // encoding. A key of any other length is handed to X509EncodedKeySpec as given.
            if (key.length == 32) {
                byte[] prefix = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00};
                encoded = new byte[prefix.length + key.length];
                System.arraycopy(prefix, 0, encoded, 0, prefix.length);
                System.arraycopy(key, 0, encoded, prefix.length, key.length);
            }
            // Both getInstance calls need a provider that supports Ed25519. Without one they
            // throw, and the check returns false.
            java.security.PublicKey publicKey = java.security.KeyFactory.getInstance("Ed25519")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(encoded));
            java.security.Signature verifier = java.security.Signature.getInstance("Ed25519");
            verifier.initVerify(publicKey);
            verifier.update(message);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }
}
