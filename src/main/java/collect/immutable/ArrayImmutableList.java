/*
 * Immutable list over the first length slots of an array, always starting at index 0. EMPTY is a
 * shared zero-length instance.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        ArrayImmutableList arrayList = new ArrayImmutableList(0, new Object[0]);
        EMPTY = arrayList;
    }

    /**
     * Keeps the given array reference. length must not exceed array.length, or get and
     * copyIntoArray will fail.
     */
    public ArrayImmutableList(int length, Object[] array) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < length, so slots past length are
        // never read.
        Preconditions.checkElementIndex(index, this.length);
        Object element = this.elements[index];
        // A null slot throws NullPointerException here rather than being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // Copies elements to array starting at offset and returns the next free position. For
        // example, offset 3 with length 4 fills slots 3 to 6 and returns 7.
        System.arraycopy(this.elements, 0, array, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingEnd() {
        return this.length;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
