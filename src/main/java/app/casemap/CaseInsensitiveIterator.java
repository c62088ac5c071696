/*
 * Walks a CaseInsensitiveMap in one of three modes: 0 yields CaseInsensitiveEntry objects, 1
 * yields key strings and any other mode yields values. Positions run from 0 up to map.n. A
 * position is live only when map.m gives it a non-negative slot whose map.j key is non-null, and
 * after construction and after each next() the cursor sits on a live position or at map.n. next()
 * keeps the returned key in current, so remove() can delete it through the map.
 */
package app.casemap;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.markers.KMappedMarker;

import j1.n_2;

import v.q_2;

public final class CaseInsensitiveIterator
        implements Iterator,
                KMappedMarker {
    /**
     * 0 means entries, 1 means keys and anything else means values; CaseInsensitiveView only
     * passes 0 or 1.
     */
    public final int mode;
    public final CaseInsensitiveMap map;
    /**
     * Holds the key last returned by next(). It is null before the first call and after remove(),
     * which is how remove() detects a missing next().
     */
    public String current;
    public int index;

    public CaseInsensitiveIterator(CaseInsensitiveMap caseInsensitiveMap, int mode) {
        this.mode = mode;
        // Every branch runs the same skip, so the mode only changes what next() returns. Example:
        // with map.n = 4 and map.m = [-1, 2, 0, 3], where map.j[2] is null and map.j[0] is set,
        // positions 0 and 1 are skipped and index stops at 2.
        switch (mode) {
            case 1:
                this.map = caseInsensitiveMap;
                // Skip to the first occupied slot
                while (this.index < this.map.n) {
                    int slot = this.map.m[this.index];
                    if (slot >= 0 && this.map.j[slot] != null) {
                        break;
                    }
                    this.index++;
                }
                break;
            case 2:
                this.map = caseInsensitiveMap;
                while (this.index < this.map.n) {
                    int slot = this.map.m[this.index];
                    if (slot >= 0 && this.map.j[slot] != null) {
                        break;
                    }
                    this.index++;
                }
                break;
            default:
                this.map = caseInsensitiveMap;
                while (this.index < this.map.n) {
                    int slot = this.map.m[this.index];
                    if (slot >= 0 && this.map.j[slot] != null) {
                        break;
                    }
                    this.index++;
                }
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        // All modes use the same test. Because the cursor is parked on a live position after each
        // step, index < map.n means another element really exists.
        switch (this.mode) {
            case 0:
                return this.index < this.map.n;
            case 1:
                return this.index < this.map.n;
            default:
                return this.index < this.map.n;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                // hasNext() must hold first. Past the end, q_2.c() is called, and null comes back
                // only if that call returns.
                if (hasNext()) {
                    int position = this.index;
                    CaseInsensitiveMap owner = this.map;
                    // The lookup takes two steps: the position gives a slot through map.m, then
                    // the key and value are read from map.j and map.k at that slot.
                    int slot = owner.m[position];
                    String key = owner.j[slot];
                    // Calling getClass() on a null key throws a NullPointerException here instead
                    // of passing null on.
                    key.getClass();
                    this.current = key;
                    // The entry gets the map reference so its setValue can write back;
                    // requireNonNull makes a missing value fail here.
                    CaseInsensitiveEntry entry =
                            new CaseInsensitiveEntry(owner, key, Objects.requireNonNull(owner.k[slot]));
                    int nextPosition = this.index + 1;
                    this.index = nextPosition;
                    // The cursor moves past dead positions (a negative slot or a null key) so the
                    // next hasNext() is accurate. The entry built above is returned once a live
                    // position or map.n is reached.
                    while (true) {
                        int candidate = this.index;
                        CaseInsensitiveMap target = this.map;
                        if (candidate < target.n) {
                            int candidateSlot = target.m[candidate];
                            if (candidateSlot < 0 || target.j[candidateSlot] == null) {
                                this.index++;
                            } else {
                                return entry;
                            }
                        } else {
                            return entry;
                        }
                    }
                }
                q_2.c();
                return null;
            }
            case 1: {
                if (hasNext()) {
                    int position = this.index;
                    CaseInsensitiveMap owner = this.map;
                    int slot = owner.m[position];
                    String key = owner.j[slot];
                    key.getClass();
                    // current is set before the cursor advances, so remove() deletes the key just
                    // handed out, not the one the cursor now rests on.
                    this.current = key;
                    this.index++;
                    while (true) {
                        int candidate = this.index;
                        CaseInsensitiveMap target = this.map;
                        if (candidate >= target.n) {
                            break;
                        }
                        int candidateSlot = target.m[candidate];
                        if (candidateSlot < 0 || target.j[candidateSlot] == null) {
                            this.index++;
                        } else {
                            break;
                        }
                    }
                    String result = this.current;
                    result.getClass();
                    return result;
                }
                q_2.c();
                return null;
            }
            default: {
                if (hasNext()) {
                    int position = this.index;
                    CaseInsensitiveMap owner = this.map;
                    int slot = owner.m[position];
                    String key = owner.j[slot];
                    key.getClass();
                    this.current = key;
                    Object value = owner.k[slot];
                    value.getClass();
                    int nextPosition = this.index + 1;
                    this.index = nextPosition;
                    while (true) {
                        int candidate = this.index;
                        CaseInsensitiveMap target = this.map;
                        if (candidate < target.n) {
                            int candidateSlot = target.m[candidate];
                            if (candidateSlot < 0 || target.j[candidateSlot] == null) {
                                this.index++;
                            } else {
                                return value;
                            }
                        } else {
                            return value;
                        }
                    }
                }
                q_2.c();
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        // Every mode removes by the remembered key through map.remove, so removal goes through the
        // map's own key lookup, not the cursor position.
        switch (this.mode) {
            case 0:
                String entryKey = this.current;
                if (entryKey != null) {
                    this.map.remove(entryKey);
                    // Cleared so that a second remove() without a new next() takes the error
                    // branch below.
                    this.current = null;
                    break;
                } else {
                    // Reached when next() has not been called since construction or since the last
                    // remove().
                    n_2.j("next() must be called before remove()");
                    break;
                }
            case 1:
                String key = this.current;
                if (key != null) {
                    this.map.remove(key);
                    this.current = null;
                    break;
                } else {
                    n_2.j("next() must be called before remove()");
                    break;
                }
            default:
                String valueKey = this.current;
                if (valueKey != null) {
                    this.map.remove(valueKey);
                    this.current = null;
                    break;
                } else {
                    n_2.j("next() must be called before remove()");
                    break;
                }
        }
    }
}
