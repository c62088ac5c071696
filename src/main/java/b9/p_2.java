package b9;

/** MemberScope, which kotlin-reflect keeps internal. */
public interface p_2 {
}
