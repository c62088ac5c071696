package collect.immutable;

/** Stand-in for Guava's immutable map as the copied key and entry sets read it (get and its size). */
public abstract class ImmutableMap {
    public int size;

    public abstract Object get(Object key);
}
