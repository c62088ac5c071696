package b9;

/** Stand-in for a kotlin-reflect internal (the empty MemberScope). */
public final class o_2 {
    public static final p_2 b = new p_2() {
    };
}
