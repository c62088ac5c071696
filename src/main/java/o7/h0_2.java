/*
 * Callers read the owner through c, which returns an untyped Object.
 */
package o7;

/** A descriptor with an owner, which kotlin-reflect keeps internal. */
public interface h0_2 {
    Object c();
}
