/*
 * Represents a live entry handed out by the entry iterator. It keeps its owning map so that
 * setValue can write through to it. Equality and the hash use the exact key string together with
 * the value.
 */
package app.casemap;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public final class CaseInsensitiveEntry implements Map.Entry, KMutableMap.Entry {
    public final String key;
    public final CaseInsensitiveMap map;
    public Object value;

    public CaseInsensitiveEntry(CaseInsensitiveMap map, String key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)obj;
            // Keys are compared with String.equals, so two entries whose keys differ only in
            // letter case are unequal here.
            return this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        return this.value.hashCode() ^ this.key.hashCode();
    }

    public final Object setValue(Object newValue) {
        Object previous = this.value;
        this.value = newValue;
        // Write the new value through to the backing map
        CaseInsensitiveMap owner = this.map;
        // The new value reaches the map only when owner.a finds a non-negative slot for this key.
        // Otherwise only this entry's copy changes, and the old value is still returned.
        int slot = owner.a(this.key);
        if (slot >= 0) {
            owner.k[slot] = newValue;
        }
        return previous;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
