package i9;

/** A constructor-reference argument, which kotlin-reflect keeps internal. */
public class f_2 {
}
