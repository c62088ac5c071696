/*
 * Declares one untyped accessor, b, which implementers must supply; there is no default.
 */
package z7;

/** A metadata extension of kotlin-metadata-jvm (b its type). */
public interface a_2 {
    Object b();
}
