/*
 * Subclasses supply get; size is a plain field, not a computed value.
 */
package collect.immutable;

/** Guava's immutable map as the key and entry sets here read it (get and its size). */
public abstract class ImmutableMap {
    public int size;

    public abstract Object get(Object key);
}
