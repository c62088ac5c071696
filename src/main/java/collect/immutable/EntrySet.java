/*
 * Set view of an ImmutableMap's entries, backed by an interleaved key/value array. Membership
 * checks go to the map, while iteration and copying go through the EntryList from createAsList.
 */
package collect.immutable;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.Map;

public final class EntrySet extends ImmutableSet {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int size;

    public EntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry counts as present only if its value is non-null and equals the map's value for
        // its key. A matching key with a different value gives false.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // Copying runs through the list view, so elements are written in array pair order.
        return asList().copyIntoArray(offset, array);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
