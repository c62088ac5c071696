// Stand-in for Media3's Tracks (player engine not served here), under the name the code uses.
package o;

import com.google.common.collect.ImmutableList;

public class y0_2 {
    /** Empty. */
    public static final y0_2 EMPTY = new y0_2(ImmutableList.of());

    /** Groups (o.x0_2). */
    public final ImmutableList a;

    public y0_2(ImmutableList groups) {
        this.a = groups;
    }
}
