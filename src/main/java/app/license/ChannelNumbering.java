/*
 * Assigns channel slot numbers 1 to 99 from a preset order, which is looked up by an uppercased
 * code in CountryPresets.channelOrders. buildNumberingOrder matches each preset entry against the
 * TV channels, first by reference id and then by normalized name, and returns the matched keys in
 * preset order without duplicates. saveSlots deletes every slot numbered up to 99 and writes that
 * order as slots 1, 2, 3 and onward. renumberChannels reads all channels ordered by their current
 * number, converts each row to a ChannelInfo and passes the list into a database transaction.
 */
package app.license;

import app.sync.tasks.TaskDispatcher;
import app.callbacks.QueryCallback;
import app.data.AppDatabase;
import app.presets.CountryPresets;
import app.store.AppQueries;
import app.store.ChannelSlot;
import app.store.KeyedQueryBinder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ChannelNumbering {
    /**
     * Eleven labelled number ranges in ascending order with no overlaps, each carrying a set of
     * category strings; the Nonstop and Radio entries share one empty set.
     */
    public static final List groups;
    /**
     * These three fields point at the groups entries labelled Nonstop, Weitere and Radio, resolved
     * once in the static block below.
     */
    public static final RecordingQuery nonstopGroup;
    public static final RecordingQuery otherGroup;
    public static final RecordingQuery radioGroup;
    public final AppDatabase database;

    static {
        RecordingQuery recordingQuery = new RecordingQuery(100L, 199L, "Allgemein", kotlin.collections.SetsKt.setOf("general"));
        RecordingQuery recordingQuery2 = new RecordingQuery(200L, 299L, "Nachrichten", kotlin.collections.SetsKt.setOf("news"));
        RecordingQuery recordingQuery3 = new RecordingQuery(300L, 999L, "Sport", kotlin.collections.SetsKt.setOf("sports"));
        RecordingQuery recordingQuery4 = new RecordingQuery(1000L, 1099L, "Kinder", kotlin.collections.SetsKt.setOf("kids"));
        RecordingQuery recordingQuery5 = new RecordingQuery(1100L, 1199L, "Doku & Wissen", kotlin.collections.SetsKt.setOf("documentary"));
        RecordingQuery recordingQuery6 = new RecordingQuery(1200L, 1499L, "Filme & Serien", l6.i_2.v0(new String[]{"movies", "series", "crime", "comedy"}));
        RecordingQuery recordingQuery7 = new RecordingQuery(1500L, 1699L, "Unterhaltung & Musik", l6.i_2.v0(new String[]{"entertainment", "music", "shop", "religious"}));
        RecordingQuery recordingQuery8 = new RecordingQuery(1700L, 1899L, "Regional", kotlin.collections.SetsKt.setOf("regional"));
        java.util.Set emptySet = kotlin.collections.SetsKt.emptySet();
        RecordingQuery recordingQuery9 = new RecordingQuery(2000L, 2999L, "Nonstop", emptySet);
        RecordingQuery recordingQuery10 = new RecordingQuery(3000L, 3999L, "Radio", emptySet);
        RecordingQuery recordingQuery11 = new RecordingQuery(4000L, 5999L, "Weitere", kotlin.collections.SetsKt.setOf("other"));
        groups = l6.o_2.m0(new RecordingQuery[]{recordingQuery, recordingQuery2, recordingQuery3, recordingQuery4, recordingQuery5, recordingQuery6, recordingQuery7, recordingQuery8, recordingQuery9, recordingQuery10, recordingQuery11});
        // Each of the three loops scans the whole list. With the eleven entries above, every label
        // matches exactly once, so otherGroup gets the eleventh entry, nonstopGroup the ninth and
        // radioGroup the tenth.
        RecordingQuery other = null;
        RecordingQuery nonstop = null;
        RecordingQuery radio = null;
        // Each named group must occur exactly once in the list.
        lookup:
        {
            Object match = null;
            boolean found = false;
            for (Object item : groups) {
                if (((RecordingQuery) item).label.equals("Weitere")) {
                    if (found) {
                        j1.n_2.o("Collection contains more than one matching element.");
                        break lookup;
                    }
                    match = item;
                    found = true;
                }
            }
            // A label with no entry throws NoSuchElementException here, which makes class
            // initialization fail.
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            other = (RecordingQuery) match;
            match = null;
            found = false;
            for (Object item : groups) {
                if (((RecordingQuery) item).label.equals("Nonstop")) {
                    if (found) {
                        j1.n_2.o("Collection contains more than one matching element.");
                        break lookup;
                    }
                    match = item;
                    found = true;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            nonstop = (RecordingQuery) match;
            match = null;
            found = false;
            for (Object item : groups) {
                if (((RecordingQuery) item).label.equals("Radio")) {
                    if (found) {
                        j1.n_2.o("Collection contains more than one matching element.");
                        break lookup;
                    }
                    match = item;
                    found = true;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            radio = (RecordingQuery) match;
        }
        otherGroup = other;
        nonstopGroup = nonstop;
        radioGroup = radio;
    }

    public ChannelNumbering(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    /**
     * str selects the preset list after uppercasing, so its case does not matter. Only TV channels
     * from arrayList are indexed, so preset entries never resolve to channels of another kind.
     */
    public static List buildNumberingOrder(String str, ArrayList arrayList) {
        // hashMap maps a lowercased refId to a key. hashMap2 maps each key to itself and each
        // normalized name to its key. Both maps keep the first channel seen for a string, so
        // earlier channels win collisions, and a key that equals a normalized name shares one
        // entry with it.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ChannelInfo channelInfo = (ChannelInfo) it.next();
            if (channelInfo.type == ChannelKind.TV) {
                String str2 = channelInfo.refId;
                if (str2 != null) {
                    String lowerCase = str2.toLowerCase(Locale.ROOT);
                    Object obj = hashMap.get(lowerCase);
                    if (obj == null) {
                        hashMap.put(lowerCase, channelInfo.key);
                    }
                }
                if (hashMap2.get(channelInfo.key) == null) {
                    hashMap2.put(channelInfo.key, channelInfo.key);
                }
                String normalized = NameNormalizer.normalize(channelInfo.name);
                if (hashMap2.get(normalized) == null) {
                    hashMap2.put(normalized, channelInfo.key);
                }
            }
        }
        Map presets = (Map) CountryPresets.channelOrders.getValue();
        List<String> list = (List) presets.get(str.toUpperCase(Locale.ROOT));
        // An unknown code returns l6.v_2.j at once, and the channel maps are never consulted.
        if (list == null) {
            return l6.v_2.j;
        }
        // LinkedHashSet keeps the keys in first-matched preset order and drops a key matched
        // twice. Example: a TV channel k1 with refId X.TV and the preset [x.tv, X.TV]; both
        // entries lowercase to x.tv and resolve to k1, so the result is [k1].
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (String str3 : list) {
            String lowerCase2 = str3.toLowerCase(Locale.ROOT);
            // Lookup order is the refId ignoring case, then the normalized form of what v9.p_2.J0
            // gives for '.' and the entry, then the normalized whole entry. Entries that match
            // none are dropped, and channels named by no entry are left out of the result.
            String str4 = (String) hashMap.get(lowerCase2);
            if (str4 == null) {
                str4 = (String) hashMap2.get(NameNormalizer.normalize(v9.p_2.J0('.', str3, str3)));
                if (str4 == null) {
                    str4 = (String) hashMap2.get(NameNormalizer.normalize(str3));
                }
            }
            if (str4 != null) {
                linkedHashSet.add(str4);
            }
        }
        return l6.n_2.g1(linkedHashSet);
    }

    public final void saveSlots(String str, ArrayList arrayList) {
        List b1 = l6.n_2.b1(99, buildNumberingOrder(str, arrayList));
        AppDatabase appDatabase = this.database;
        Iterable x0 = appDatabase.queries.allChannelSlots().x0();
        ArrayList arrayList2 = new ArrayList();
        for (Object t : x0) {
            if (((ChannelSlot) t).number <= 99) {
                arrayList2.add(t);
            }
        }
        AppQueries queries = appDatabase.queries;
        ((s2.g_2) queries.j).b(-245537063, "DELETE FROM channel_slot WHERE number <= 99", null);
        queries.C0(-245537063, new QueryCallback(1));
        // j starts at 1, so the first key takes slot 1, and the check below stops after slot 99
        // even if b1 holds more keys.
        long j = 1;
        for (String str3 : (List<String>) b1) {
            if (j > 99) {
                break;
            }
            // deleteChannelSlot is called with the key, and the SQL below frees number j, both
            // before putChannelSlot assigns j to the key. The put therefore never meets an
            // existing row for number j.
            appDatabase.queries.deleteChannelSlot(str3);
            AppQueries queries2 = appDatabase.queries;
            ((s2.g_2) queries2.j).b(-1276841509, "DELETE FROM channel_slot WHERE number = ?", new KeyedQueryBinder(j, 8));
            queries2.C0(-1276841509, new QueryCallback(22));
            appDatabase.queries.putChannelSlot(j, str3);
            j++;
        }
        // The ordered key list b1 is passed to l6.n_2.K0 with ',' and the result is stored under
        // the slots.follow setting.
        appDatabase.queries.putSetting("slots.follow", l6.n_2.K0(b1, ",", null, null, null, 62));
    }

    /**
     * Reads channel rows in current number order and turns each into a ChannelInfo. If at least
     * one row exists, the list goes to a TaskDispatcher inside appDatabase.transaction; with no
     * rows, nothing runs.
     */
    public final void renumberChannels() {
        AppDatabase appDatabase = this.database;
        AppQueries queries = appDatabase.queries;
        queries.getClass();
        String[] tables = {"channel"};
        s2.g_2 driver = (s2.g_2) queries.j;
        QueryCallback mapper = new QueryCallback(29);
        Iterable x0 = new app.db.ParameterizedQuery(1270776735, tables, driver, "channelsForNumbering",
                "SELECT key, name, ref_id, live_categories, nonstop FROM channel ORDER BY number", mapper).x0();
        ArrayList arrayList = new ArrayList(l6.p_2.s0(x0, 10));
        Iterator it = x0.iterator();
        while (it.hasNext()) {
            // app.store.ChannelNumbering is the row type this query returns, a different class
            // from the one declared here.
            app.store.ChannelNumbering channelNumbering = (app.store.ChannelNumbering) it.next();
            String str = channelNumbering.key;
            String str2 = channelNumbering.name;
            String str3 = channelNumbering.refId;
            // Of the pieces v9.p_2.A0 returns for liveCategories with ',', only non-empty ones are
            // kept, so an empty column gives an empty category list.
            Iterable parts = v9.p_2.A0(channelNumbering.liveCategories, new char[]{','}, 6);
            ArrayList arrayList2 = new ArrayList();
            for (Object next : parts) {
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            }
            long j = channelNumbering.nonstop;
            // The nonstop column is compared with ChannelKind.code in declared entry order, and
            // the first equal code wins. A value that matches no kind falls back to TV.
            java.util.Iterator kinds = ChannelKind.entries.iterator();
            Object found;
            do {
                if (!kinds.hasNext()) {
                    found = null;
                    break;
                }
                found = kinds.next();
            } while (((ChannelKind) found).code != j);
            ChannelKind channelKind = (ChannelKind) found;
            if (channelKind == null) {
                channelKind = ChannelKind.TV;
            }
            arrayList.add(new ChannelInfo(str, str2, str3, arrayList2, channelKind));
        }
        if (arrayList.isEmpty()) {
            return;
        }
        appDatabase.transaction(false, new TaskDispatcher(1, this, arrayList));
    }
}
