package g8;

/** Stand-in for a kotlin-reflect internal (bound-reference target). */
public class m {
    public Object N(r8.e_2 name) { return null; }

    public Object O(r8.e_2 name) { return null; }
}
