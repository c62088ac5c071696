/*
 * Header names and values live in two parallel lists, where the same index pairs a name with its
 * value; callers read by index, search by name, or walk Indexes.all. release and close both clear
 * the lists, so a released map reads as empty and can be filled again. Both lists must be kept the
 * same length for valueAt to match keyAt.
 */
package app.iptv;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * A header map in the manner of Ktor's io.ktor.http.cio.HttpHeadersMap, as the header views use it:
 * names and values by index, and release.
 */
public final class CloseableSession2 implements Closeable {
    public final Indexes indexes = new Indexes();
    public final List<CharSequence> names = new ArrayList<>();
    public final List<CharSequence> values = new ArrayList<>();

    /**
     * An index at or past names.size() throws IndexOutOfBoundsException.
     */
    public final CharSequence keyAt(int index) {
        return this.names.get(index);
    }

    public final CharSequence valueAt(int index) {
        return this.values.get(index);
    }

    /** The first value stored under name, ignoring case, or null. */
    public final CharSequence lookup(String name) {
        for (int index = 0; index < this.names.size(); index++) {
            // Linear scan from index 0, so when a name appears twice the earliest entry wins.
            if (this.names.get(index).toString().equalsIgnoreCase(name)) {
                return this.values.get(index);
            }
        }
        return null;
    }

    public final void release() {
        this.names.clear();
        this.values.clear();
    }

    @Override
    public final void close() {
        release();
    }

    /** The occupied indexes. */
    public final class Indexes {
        public final Iterable<Integer> all() {
            List<Integer> all = new ArrayList<>();
            // Builds a fresh list on every call, a snapshot of 0 to size minus 1 at that moment.
            for (int index = 0; index < names.size(); index++) {
                all.add(index);
            }
            return all;
        }
    }
}
