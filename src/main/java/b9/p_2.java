package b9;

/** Stand-in for a kotlin-reflect internal (MemberScope). */
public interface p_2 {
}
