/*
 * Method a returns null whatever function it is passed.
 */
package c8;

/** Placeholder for kotlin-reflect's internal overridden built-in lookup: finds nothing (null). */
public final class e_2 {
    public static o7.s_2 a(o7.s_2 function) { return null; }
}
