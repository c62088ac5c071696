/*
 * j and k are fixed at construction; l holds the lowest bound with 0 nanoseconds and m the highest
 * with 999,999,999.
 */
package w9;

/** An instant as epoch seconds (j) and nanoseconds of the second (k), with its bounds. */
public final class d_2 {
    public static final d_2 l = new d_2(-31557014167219200L, 0);
    public static final d_2 m = new d_2(31556889864403199L, 999999999);

    public final long j;
    public final int k;

    public d_2(long seconds, int nanos) {
        this.j = seconds;
        this.k = nanos;
    }
}
