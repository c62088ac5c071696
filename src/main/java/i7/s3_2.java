/*
 * Implementers expose a raw list from m, an untyped object from L, and the name.
 */
package i7;

/** KPropertyImpl (parameters, container, name), which kotlin-reflect keeps internal. */
public interface s3_2 {
    java.util.List m();

    Object L();

    String getName();
}
