package h9;

/** Stand-in for a kotlin-reflect internal (a wrapping TypeSubstitution). */
public class t0 extends u0_2 {
    public t0(u0_2 substitution, int mode) {
    }
}
