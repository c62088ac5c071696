/*
 * Returns the current time as epoch milliseconds in a long, boxed by d. A clock mode read from
 * w9.e_2 chooses between Instant.now(), which keeps its nanoseconds, and
 * System.currentTimeMillis(), which is split into seconds and nanoseconds. Both paths produce a
 * w9.d_2 whose j and k fields hold the seconds and the nanos. The conversion then multiplies and
 * adds with overflow checks, returning Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package app.license;

import java.time.Instant;

public final class NowMillisFunction extends a7.i_2 implements z6.a_2 {
    /**
     * A shared zero-argument function object naming nowMillis on CoreUtils. The constructor only
     * forwards these values to a7.i_2.
     */
    public static final NowMillisFunction INSTANCE = new NowMillisFunction(0, CoreUtils.class, "nowMillis", "nowMillis()J", 1);

    public NowMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object d() {
        int clockMode = w9.e_2.a.j;
        long millis = 1000L;
        w9.d_2 instant;
        switch (clockMode) {
            case 1: {
                Instant now = Instant.now();
                w9.d_2 minInstant = w9.d_2.l;
                long epochSecond = now.getEpochSecond();
                instant = w9.g_2.e(now.getNano(), epochSecond);
                break;
            }
            default: {
                w9.d_2 minInstant = w9.d_2.l;
                long currentTimeMillis = System.currentTimeMillis();
                // Floor division and floor modulo of the millisecond clock.
                long seconds = currentTimeMillis / 1000L;
                if ((currentTimeMillis ^ 0x3e8L) < 0L && seconds * 1000L != currentTimeMillis) {
                    seconds += -1L;
                }
                long remainder = currentTimeMillis % 1000L;
                int nanos = (int) ((remainder + (((remainder ^ 0x3e8L) & (-remainder | remainder)) >> 63 & 0x3e8L)) * 1000000);
                // Seconds beyond either bound are not built from the clock; the fixed instants
                // w9.d_2.l and w9.d_2.m are used instead.
                if (seconds < -31557014167219200L) {
                    instant = w9.d_2.l;
                    break;
                }
                if (seconds > 31556889864403199L) {
                    instant = w9.d_2.m;
                    break;
                }
                instant = w9.g_2.e(nanos, seconds);
                break;
            }
        }
        int nanosOfSecond = instant.k;
        long epochSeconds = instant.j;
        long result;
        // Convert to epoch milliseconds, saturating on overflow.
        if (epochSeconds >= 0L) {
            // millis starts at 1000, which is already the product for one second, so 1 skips the
            // multiplication and 0 sets zero. Example: 2 seconds and 250,000,000 nanos give 2000 +
            // 250 = 2250.
            if (epochSeconds != 1L) {
                if (epochSeconds != 0L) {
                    millis = epochSeconds * 1000L;
                    if (millis / 1000L != epochSeconds) {
                        result = Long.MAX_VALUE;
                        return result;
                    }
                } else {
                    millis = 0L;
                }
            }
            long nanoMillis = nanosOfSecond / 1000000;
            result = millis + nanoMillis;
            // The sum overflows only when both operands share a sign and the result's sign differs
            // from theirs.
            if ((millis ^ result) < 0L && (nanoMillis ^ millis) >= 0L) {
                result = Long.MAX_VALUE;
            }
        } else {
            // For negative seconds, the seconds are moved up by one and 1000 ms is taken off the
            // nanosecond part. Example: -1 second and 500,000,000 nanos give 0 + (500 - 1000) =
            // -500.
            long nextSeconds = epochSeconds + 1L;
            if (nextSeconds != 1L) {
                if (nextSeconds != 0L) {
                    millis = nextSeconds * 1000L;
                    if (millis / 1000L != nextSeconds) {
                        result = Long.MIN_VALUE;
                        return result;
                    }
                } else {
                    millis = 0L;
                }
            }
            long nanoMillis = nanosOfSecond / 1000000 - 1000;
            result = millis + nanoMillis;
            if ((millis ^ result) < 0L && (nanoMillis ^ millis) >= 0L) {
                result = Long.MIN_VALUE;
            }
        }
        return result;
    }
}
