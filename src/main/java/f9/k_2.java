package f9;

/** A constructor-reference receiver, which kotlin-reflect keeps internal. */
public class k_2 {
}
