/*
 * Presents a CaseInsensitiveMap as a set: mode 0 gives entries and any other mode gives keys. The
 * size comes from map.l, iteration comes from a CaseInsensitiveIterator in the matching mode, and
 * removals go through the map, so they take effect in the map at once. Adding is refused in both
 * modes.
 */
package app.casemap;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.collections.AbstractMutableSet;

public final class CaseInsensitiveView extends AbstractMutableSet {
    public final int mode;
    public final CaseInsensitiveMap map;

    public CaseInsensitiveView(CaseInsensitiveMap caseInsensitiveMap, int mode) {
        super();
        this.mode = mode;
        // Both branches store the map the same way; only the mode field tells the two views apart.
        switch (mode) {
            case 1:
                this.map = caseInsensitiveMap;
                break;
            default:
                this.map = caseInsensitiveMap;
                break;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException(
                        "CaseInsensitiveMap.entries does not support add");
            default:
                throw new UnsupportedOperationException(
                        "CaseInsensitiveMap.keys does not support add");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                boolean isEntry = true;
                // Anything not a Map.Entry, or a KMappedMarker not a KMutableMap.Entry, is not an
                // entry and gives false.
                if (!(obj instanceof Map.Entry) || ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap.Entry))) {
                    isEntry = false;
                }
                if (isEntry) {
                    // The superclass looks for obj by walking the entries this view's iterator
                    // produces, one after another.
                    return super.contains((Map.Entry) obj);
                }
                return false;
            default:
                if (!(obj instanceof String)) {
                    return false;
                }
                String key = (String) obj;
                // Key matching is left to map.containsKey. Arguments that are not Strings are
                // rejected above without touching the map.
                return this.map.containsKey(key);
        }
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                // Both views report map.l rather than counting what the iterator yields.
                return this.map.l;
            default:
                return this.map.l;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new CaseInsensitiveIterator(this.map, 0);
            default:
                return new CaseInsensitiveIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                boolean isEntry = true;
                if (!(obj instanceof Map.Entry) || ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap.Entry))) {
                    isEntry = false;
                }
                if (isEntry) {
                    // The superclass finds a matching entry by iteration and removes it through
                    // CaseInsensitiveIterator.remove, which calls map.remove with that entry's
                    // key.
                    return super.remove((Map.Entry) obj);
                }
                return false;
            default:
                if (obj instanceof String) {
                    String key = (String) obj;
                    // Returns true only when map.remove gives back a non-null previous value; a
                    // key that is not present gives false.
                    if (this.map.remove(key) != null) {
                        return true;
                    }
                }
                return false;
        }
    }
}
