/*
 * Set view that checks membership through the map and iterates and copies through its KeyList.
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableListIterator;

public final class KeySet extends ImmutableSet {
    public final transient KeyList keyList;
    public final transient ImmutableMap map;

    public KeySet(ImmutableMap immutableMap, KeyList list) {
        this.map = immutableMap;
        this.keyList = list;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present when map.get returns non-null, so any key the map does not hold
        // gives false.
        return this.map.get(object) != null;
    }

    @Override
    public final ImmutableList asList() {
        return this.keyList;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        return this.keyList.copyIntoArray(offset, array);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        // The size comes from map.size, not from keyList, so the two must stay the same length.
        return this.map.size;
    }
}
