// Stand-in for Media3's ShuffleOrder.DefaultShuffleOrder (player engine not served here), under the name the code
// uses.
package h0;

import java.util.Random;

public class k1_2 {
    public final Random a;
    public final int length;

    public k1_2(Random random) {
        this(random, 0);
    }

    private k1_2(Random random, int length) {
        this.a = random;
        this.length = length;
    }

    /** The order for a list of the given length. */
    public k1_2 a(int length) {
        return new k1_2(new Random(a.nextLong()), length);
    }
}
