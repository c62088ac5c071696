/*
 * compare returns 0 for every pair whatever the mode, so a stable sort with it keeps the input
 * order.
 */
package w4;

import java.util.Comparator;

/** HttpPlainText's charset ordering comparators (mode 0: unweighted, 1: by weight). */
public final class a0_2 implements Comparator {
    public final int mode;

    public a0_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        return 0;
    }
}
