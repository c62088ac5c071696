package g8;

/** A bound-reference target, which kotlin-reflect keeps internal. */
public class m {
    public Object N(r8.e_2 name) { return null; }

    public Object O(r8.e_2 name) { return null; }
}
