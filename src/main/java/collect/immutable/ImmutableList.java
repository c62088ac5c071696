/*
 * Gives list subclasses the array hooks of Guava's immutable lists on top of AbstractList, so they
 * only need to supply get and size. The default hooks copy element by element and report no
 * backing array, and every iterator handed out is read-only.
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.AbstractList;
import java.util.ListIterator;

/**
 * The base of the immutable lists, as in Guava, whose constructor and array hooks
 * (isPartialView, copyIntoArray, the backing array) are package-private in Guava.
 */
public abstract class ImmutableList extends AbstractList {
    public abstract boolean isPartialView();

    /**
     * Copies size() elements starting at offset and returns the next free index: three elements at
     * offset 2 fill slots 2 to 4 and return 5.
     */
    public int copyIntoArray(int offset, Object[] array) {
        for (int i = 0; i < size(); i++) {
            array[offset + i] = get(i);
        }
        return offset + size();
    }

    public Object[] backingArray() {
        return null;
    }

    /**
     * This throws here, so only subclasses that have a backing array can answer it.
     */
    public int backingStart() {
        throw new UnsupportedOperationException();
    }

    public int backingEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        ListIterator iterator = super.listIterator(index);
        return new UnmodifiableListIterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return iterator.next();
            }

            @Override
            public boolean hasPrevious() {
                return iterator.hasPrevious();
            }

            @Override
            public Object previous() {
                return iterator.previous();
            }

            @Override
            public int nextIndex() {
                return iterator.nextIndex();
            }

            @Override
            public int previousIndex() {
                return iterator.previousIndex();
            }
        };
    }
}
