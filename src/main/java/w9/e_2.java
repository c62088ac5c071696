/*
 * Shared instance a has mode 0; the constructor accepts any int unchecked.
 */
package w9;

/** The clock setting: mode j is 0 for the millisecond clock, 1 for nanosecond precision. */
public final class e_2 {
    public static final e_2 a = new e_2(0);

    public final int j;

    public e_2(int mode) {
        this.j = mode;
    }
}
