/*
 * Fills a 128-entry table, indexed by ASCII code, once at class load: '0' to '9' map to 0 to 9,
 * and letters of either case map to 10 to 35.
 */
package y2;

/** The ASCII digit table of Guava's Ints.tryParse (private in Guava). */
public final class c_2 {
    public static final byte[] a = new byte[128];

    static {
        // -1 marks every code that is not a digit in any radix up to 36, such as '-' or ' '.
        java.util.Arrays.fill(a, (byte) -1);
        for (int i = 0; i < 10; i++) {
            a['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            a['A' + i] = (byte) (10 + i);
            a['a' + i] = (byte) (10 + i);
        }
    }
}
