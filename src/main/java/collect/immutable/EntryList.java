/*
 * Read-only list over an EntrySet's interleaved key/value array. Each Map.Entry is created on
 * demand when get is called.
 */
package collect.immutable;

import com.google.common.base.Preconditions;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends ImmutableList {
    public final EntrySet entrySet;

    public EntryList(EntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Object get(int index) {
        EntrySet entrySet = this.entrySet;
        // The bound is entrySet.size, the number of pairs, not the length of the array.
        Preconditions.checkElementIndex(index, entrySet.size);
        Object[] entries = entrySet.entries;
        // Pair i lives at slots 2i and 2i+1; for example, index 2 reads slots 4 and 5.
        int keyIndex = index * 2;
        Object key = entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        // Each call returns a fresh entry, so repeated get calls give equal but not identical
        // objects.
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.entrySet.size;
    }
}
