/*
 * Read-only list over every second slot of a shared array, beginning at offset. With offset 0 it
 * reads slots 0, 2, 4; with offset 1 it reads slots 1, 3, 5.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class KeyList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public KeyList(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against size before the 2i + offset arithmetic, so a bad index
        // cannot reach past the intended slots.
        Preconditions.checkElementIndex(index, this.size);
        Object element = this.elements[(index * 2) + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
