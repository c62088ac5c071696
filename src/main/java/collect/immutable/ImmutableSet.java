package collect.immutable;

import java.util.AbstractSet;

/** Stand-in for the base of Guava's immutable sets, whose list view and array hooks are package-private. */
public abstract class ImmutableSet extends AbstractSet {
    public abstract boolean isPartialView();

    public abstract int copyIntoArray(int offset, Object[] array);

    public ImmutableList asList() {
        return createAsList();
    }

    public ImmutableList createAsList() {
        throw new UnsupportedOperationException();
    }
}
