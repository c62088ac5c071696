/*
 * Read-only Map.Entry that reads its key and value from a PlaylistSource's session at a fixed
 * index on every call. It therefore reflects the session's current contents rather than a copy
 * taken at construction.
 */
package app.iptv;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedEntry implements Map.Entry, KMappedMarker {
    public final PlaylistSource source;
    public final int index;

    public IndexedEntry(PlaylistSource source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.source.session.keyAt(this.index).toString();
    }

    @Override
    public final Object getValue() {
        return u9.a_2.S(this.source.session.valueAt(this.index).toString());
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
