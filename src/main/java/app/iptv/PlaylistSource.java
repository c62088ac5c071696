/*
 * Presents a CloseableSession2 as a read-only, multi-valued name lookup behind the e5.q_2
 * interface. k builds one IndexedEntry for each index the session lists. l gathers all values for
 * a name by running a ChannelMessenger sequence through a7.d0_2. o returns a single value. The
 * name set is computed once, on first use.
 */
package app.iptv;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PlaylistSource implements e5.q_2 {
    public final CloseableSession2 session;
    public final Object lazyNames;

    public PlaylistSource(CloseableSession2 session) {
        this.session = session;
        a7.l_2 initializer = new a7.l_2(5, this);
        // Mode NONE means no locking: the set is built on the first names() call, which must not
        // happen on several threads at once.
        this.lazyNames = k6.a_2.c(kotlin.LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public final Set k() {
        Iterator iterator = this.session.indexes.all().iterator();
        // No indexes yield the empty set and one index yields a single-element set. More indexes
        // go into a LinkedHashSet, which keeps the session's index order.
        if (!iterator.hasNext()) {
            return kotlin.collections.SetsKt.emptySet();
        }
        int firstIndex = (Integer) iterator.next();
        IndexedEntry indexedEntry = new IndexedEntry(this, firstIndex);
        if (!iterator.hasNext()) {
            return kotlin.collections.SetsKt.setOf(indexedEntry);
        }
        LinkedHashSet set = new LinkedHashSet<>();
        set.add(indexedEntry);
        while (iterator.hasNext()) {
            int nextIndex = (Integer) iterator.next();
            set.add(new IndexedEntry(this, nextIndex));
        }
        return set;
    }

    @Override
    public final List l(String name) {
        name.getClass();
        ChannelMessenger messenger = new ChannelMessenger(this.session, name, null);
        kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.sequence(messenger);
        a7.d0_2 transform = new a7.d0_2(29);
        List list = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(sequence, transform));
        // A name with no values gives null instead of an empty list.
        if (!list.isEmpty()) {
            return list;
        }
        return null;
    }

    @Override
    public final boolean n() {
        return true;
    }

    @Override
    public final Set names() {
        return (Set) ((kotlin.Lazy) this.lazyNames).getValue();
    }

    @Override
    public final String o(String name) {
        // An absent name gives null. A found value is returned through toString.
        CharSequence value = this.session.lookup(name);
        if (value != null) {
            return value.toString();
        }
        return null;
    }
}
