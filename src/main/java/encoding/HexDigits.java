/*
 * Converts one hex character, in either case, to its value from 0 to 15; for example, 'b' gives
 * 11.
 */
package encoding;

/** Okio's hex-digit decoding (internal in Okio). */
public final class HexDigits {
    public static int decodeDigit(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
