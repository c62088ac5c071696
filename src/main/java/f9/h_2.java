/*
 * Built from an owner and an argument, and stores neither of them.
 */
package f9;

/** A constructor-reference result, which kotlin-reflect keeps internal. */
public class h_2 {
    public h_2(k_2 owner, i9.f_2 argument) {
    }
}
