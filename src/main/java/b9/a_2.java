/*
 * Keeps a debug name and the member scopes it chains, unchanged, in c.
 */
package b9;

/** ChainedMemberScope, which kotlin-reflect keeps internal. */
public class a_2 implements p_2 {
    public final String debugName;
    public final p_2[] c;

    public a_2(String debugName, p_2[] scopes) {
        this.debugName = debugName;
        this.c = scopes;
    }
}
