package encoding;

/** Stand-in for Okio's internal hex-digit decoding. */
public final class HexDigits {
    public static int decodeDigit(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }
}
