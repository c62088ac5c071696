/*
 * asList goes through createAsList, which throws here, so a set whose list view is used must
 * override createAsList; the array hooks are abstract.
 */
package collect.immutable;

import java.util.AbstractSet;

/** The base of the immutable sets, as in Guava, whose list view and array hooks are package-private. */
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
