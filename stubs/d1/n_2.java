// Stand-in for Media3's TextInformationFrame (player engine not served here), under the name the code uses.
package d1;

import com.google.common.collect.ImmutableList;

public class n_2 implements o.d0_2 {
    /** Frame id. */
    public final String a;
    /** Values. */
    public final ImmutableList c;

    public n_2(String id, ImmutableList values) {
        this.a = id;
        this.c = values;
    }
}
