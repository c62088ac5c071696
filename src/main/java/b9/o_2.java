/*
 * Exposes one shared member scope instance, b, with no members.
 */
package b9;

/** The empty MemberScope, which kotlin-reflect keeps internal. */
public final class o_2 {
    public static final p_2 b = new p_2() {
    };
}
