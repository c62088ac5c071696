// Stand-in for Media3's CueGroup (player engine not served here), under the name the code uses.
package q;

import com.google.common.collect.ImmutableList;

public class c_2 {
    /** Cues (q.b_2). */
    public final ImmutableList a;

    public c_2(ImmutableList cues) {
        this.a = cues;
    }
}
