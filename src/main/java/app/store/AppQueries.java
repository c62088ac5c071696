/*
 * Wraps the app's SQL statements for sources, channel slots, settings, profiles, sync state,
 * recordings and watch progress behind typed methods. The list reads return ParameterizedQuery
 * objects built from an identifying integer, the tables the SQL reads, the driver held in field j,
 * the SQL text and a row-mapping object. Writes hand the SQL and a binder to the driver's b
 * method, then call C0 with the same integer and a callback object. The binder's slot order must
 * follow the order of the ? in its SQL. The lower half holds alias methods that forward to these
 * statements.
 */
package app.store;

import app.cash.sqldelight.db.QueryResult;
import app.db.LastInsertIdQuery;
import app.db.ParameterizedQuery;
import app.discovery.ValueHandler;
import app.iptv.QueryCallbacks;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function19;

/**
 * Every statement casts the inherited field j to s2.g_2 where it is used, so j must hold an s2.g_2
 * instance or each call fails with ClassCastException.
 */
public final class AppQueries extends c9.a_2 {
    /**
     * Reads every channel_slot row as key and number with no ORDER BY, so row order is whatever
     * the database returns. StatementBinder(1) sits in the position where the other list queries
     * pass their row mapper.
     */
    public final ParameterizedQuery allChannelSlots() {
        AllSlotsFactory instance = AllSlotsFactory.FACTORY;
        String[] tables = {"channel_slot"};
        s2.g_2 driver = (s2.g_2) this.j;
        StatementBinder binder = new StatementBinder(1);
        return new ParameterizedQuery(759800339, tables, driver, "allSlots", "SELECT channel_key, number FROM channel_slot", binder);
    }

    /**
     * Returns each source with seven computed counts: streams, movies, series, podcasts, radio
     * (streams with audio = 1), programmes, and plain_count. plain_count adds the streams and
     * movies whose url starts with http:, so a source with 3 such streams and 2 such movies gets
     * 5. tables names all six tables the SELECT reads and has to stay in step with the SQL. Rows
     * are ordered by position, then by id where positions are equal.
     */
    public final ParameterizedQuery allSources() {
        int instance = AllSourcesFactory.MARKER;
        String[] tables = {"source", "stream", "movie", "series", "podcast", "programme"};
        s2.g_2 driver = (s2.g_2) this.j;
        CursorMappers binder = new CursorMappers(3);
        return new ParameterizedQuery(115042326, tables, driver, "allSources", "SELECT source.id, source.name, source.kind, source.url, source.username, source.password, source.epg_url, source.user_agent, source.position, source.enabled, source.refreshed_at, source.last_error, source.created_at,\n    (SELECT count(*) FROM stream WHERE stream.source_id = source.id) AS stream_count,\n    (SELECT count(*) FROM movie WHERE movie.source_id = source.id) AS movie_count,\n    (SELECT count(*) FROM series WHERE series.source_id = source.id) AS series_count,\n    (SELECT count(*) FROM podcast WHERE podcast.source_id = source.id) AS podcast_count,\n    (SELECT count(*) FROM stream WHERE stream.source_id = source.id AND stream.audio = 1) AS radio_count,\n    (SELECT count(*) FROM programme WHERE programme.source_id = source.id) AS programme_count,\n    -- Streams und Filme, die unverschlüsselt (http://) kommen: Hinweis „Unverschlüsselt“ an der Quelle.\n    (SELECT count(*) FROM stream WHERE stream.source_id = source.id AND stream.url LIKE 'http:%')\n        + (SELECT count(*) FROM movie WHERE movie.source_id = source.id AND movie.url LIKE 'http:%') AS plain_count\nFROM source ORDER BY position, id", binder);
    }

    /**
     * Removes all programme rows of one source, with sourceId bound to the single ?. C0 then
     * receives the same integer that identified the DELETE.
     */
    public final void deleteProgrammesBySource(long sourceId) {
        ((s2.g_2) j).b(-236882802, "DELETE FROM programme WHERE source_id = ?", new KeyedQueryBinder(sourceId, 3));
        C0(-236882802, new QueryCallbacks(10));
    }

    /**
     * Deletes the setting row with the given key and returns the driver's QueryResult, but only
     * after C0 has run.
     */
    public final QueryResult deleteSetting(String str) {
        QueryResult rc2 = ((s2.g_2) j).b(-1123129210, "DELETE FROM setting WHERE key = ?", new KeyBinder(str, 5));
        C0(-1123129210, new TableQueries(25));
        return rc2;
    }

    public final void deleteChannelSlot(String str) {
        // Calling getClass() on a null str throws NullPointerException here, before any SQL
        // reaches the driver. The other getClass() calls in this class guard their arguments the
        // same way.
        str.getClass();
        ((s2.g_2) j).b(-1276841089, "DELETE FROM channel_slot WHERE channel_key = ?", new KeyBinder(str, 0));
        C0(-1276841089, new QueryCallbacks(5));
    }

    /**
     * Only str2 is null-checked. Both strings go to EasySyncQuery together with CursorMappers(0)
     * and mode 0.
     */
    public final EasySyncQuery getEasy(String str, String str2) {
        str2.getClass();
        EasySettingFactoryAlt easySettingFactoryAlt = EasySettingFactoryAlt.FACTORY;
        return new EasySyncQuery(this, str, str2, new CursorMappers(0), 0);
    }

    /**
     * INSERT OR REPLACE makes this an upsert. A row that conflicts with a unique or primary key of
     * easy is deleted and the new row is inserted, so two calls with the same conflicting key
     * leave one row holding the later value and updated_at.
     */
    public final QueryResult upsertEasy(String str, String str2, String str3, long updatedAt) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        QueryResult rc2 = ((s2.g_2) j).b(-1720530226, "INSERT OR REPLACE INTO easy (scope, key, value, updated_at) VALUES (?, ?, ?, ?)", new EasyUpsertBinder(str, str2, str3, updatedAt));
        C0(-1720530226, new TableQueries(27));
        return rc2;
    }

    /**
     * Builds a SettingQuery for one scope with TableQueries(17) and mode 1. The five read aliases
     * further down all end here.
     */
    public final SettingQuery observeEasyScope(String str) {
        str.getClass();
        return new SettingQuery(this, str, new TableQueries(17), 1);
    }

    /**
     * Appends the source at the end of the ordering. Its position is computed in SQL as
     * max(position) + 1, and coalesce turns an empty table into 0 + 1. With positions 1, 2 and 5
     * present, the new source gets 6. enabled is fixed at 1, and the eight ? take the seven
     * strings followed by createdAt.
     */
    public final void insertSource(String str, String str2, String str3, String str4, String str5, String str6, String str7, long createdAt) {
        ((s2.g_2) j).b(240232883, "INSERT INTO source (name, kind, url, username, password, epg_url, user_agent, position, enabled, created_at)\nVALUES (?, ?, ?, ?, ?, ?, ?, (SELECT coalesce(max(position), 0) + 1 FROM source), 1, ?)", new StatementBinder2(str, str2, str3, str4, str5, str6, str7, createdAt, 0));
        C0(240232883, new RowMapper(13));
    }

    /**
     * Builds a LastInsertIdQuery on the driver with StatementBinder(27). lastInsertRowId below
     * constructs the same object in the same way.
     */
    public final LastInsertIdQuery observeProfiles() {
        s2.g_2 driver = (s2.g_2) this.j;
        StatementBinder statementBinder = new StatementBinder(27);
        return new LastInsertIdQuery(driver, statementBinder);
    }

    /**
     * Reads all profiles, including pin_hash and pin_salt, ordered by position and then by id.
     */
    public final ParameterizedQuery allProfiles() {
        ProfilesFactory instance = ProfilesFactory.FACTORY;
        String[] tables = {"profile"};
        s2.g_2 driver = (s2.g_2) this.j;
        QueryCallbacks objectMap = new QueryCallbacks(3);
        return new ParameterizedQuery(-2029419287, tables, driver, "profiles", "SELECT profile.id, profile.name, profile.color, profile.pin_hash, profile.pin_salt, profile.position, profile.created_at FROM profile ORDER BY position, id", objectMap);
    }

    /**
     * Only the value is null-checked. The key goes to ChannelSearchBinder mode 3 together with the
     * value, and INSERT OR REPLACE overwrites any row whose key conflicts.
     */
    public final QueryResult putSetting(String str, String str2) {
        str2.getClass();
        QueryResult rc2 = ((s2.g_2) j).b(-1149449856, "INSERT OR REPLACE INTO setting (key, value) VALUES (?, ?)", new ChannelSearchBinder(3, str, str2));
        C0(-1149449856, new TableQueries(21));
        return rc2;
    }

    /**
     * Parameter order is number first, but the SQL takes channel_key first and PairBinder receives
     * the key first. A row that conflicts on a unique key is replaced.
     */
    public final void putChannelSlot(long number, String str) {
        str.getClass();
        ((s2.g_2) j).b(24476878, "INSERT OR REPLACE INTO channel_slot (channel_key, number) VALUES (?, ?)", new PairBinder(str, number, 0));
        C0(24476878, new QueryCallbacks(2));
    }

    /**
     * Writes one sync_item row with the same seven columns SyncItem carries. scope, key and origin
     * must be non-null, while value may be null. The Java parameters put stamp, seq and pending
     * first, unlike the column order, and EasyBinder receives them in the Java order.
     */
    public final void putSyncItem(long stamp, long seq, long pending, String scope, String key, String value, String origin) {
        scope.getClass();
        key.getClass();
        origin.getClass();
        ((s2.g_2) j).b(-891424994, "INSERT OR REPLACE INTO sync_item (scope, key, value, stamp, origin, seq, pending) VALUES (?, ?, ?, ?, ?, ?, ?)", new EasyBinder(stamp, seq, pending, scope, key, value, origin));
        C0(-891424994, new QueryCallbacks(25));
    }

    /**
     * Stores or replaces one peer row. box, name and model must be non-null; host and the three
     * boxed Longs may be null.
     */
    public final void putSyncPeer(String box, String name, String model, long seenSeq, String host, Long port, Long syncedAt, Long seenAt) {
        box.getClass();
        name.getClass();
        model.getClass();
        ((s2.g_2) j).b(-891230867, "INSERT OR REPLACE INTO sync_peer (box, name, model, seen_seq, host, port, synced_at, seen_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new StatementBinder2(box, name, model, seenSeq, host, port, syncedAt, seenAt));
        C0(-891230867, new QueryCallbacks(16));
    }

    /**
     * Joins each recording to its watch progress through the key 'rec:' followed by the recording
     * id, so recording 42 matches the watch_progress row keyed rec:42. The LEFT JOIN keeps
     * recordings that have no progress, giving them null position_ms, duration_ms and watched. The
     * 19 selected columns feed the Function19 transform through ValueHandler, so column order must
     * match its parameter order. The newest started_at comes first.
     */
    public final ParameterizedQuery recordings(Function19 transform) {
        String[] tables = {"recording", "watch_progress"};
        s2.g_2 driver = (s2.g_2) this.j;
        ValueHandler objectMapper = new ValueHandler(transform);
        return new ParameterizedQuery(1481364961, tables, driver, "recordings", "SELECT r.id, r.channel_key, r.channel_name, r.logo, r.title, r.subtitle, r.description, r.started_at, r.stop_at, r.ended_at, r.path, r.parts, r.bytes, r.state, r.error, r.profile_id, p.position_ms, p.duration_ms, p.watched\nFROM recording r LEFT JOIN watch_progress p ON p.key = 'rec:' || r.id\nORDER BY r.started_at DESC", objectMapper);
    }

    /**
     * For a recording's progress to appear in recordings(), key must be 'rec:' followed by that
     * recording's id.
     */
    public final QueryResult putWatchProgress(String key, String seriesKey, long positionMs, long durationMs, long watched, long updatedAt) {
        QueryResult rc2 = ((s2.g_2) j).b(-1574806455, "INSERT OR REPLACE INTO watch_progress (key, series_key, position_ms, duration_ms, watched, updated_at)\nVALUES (?, ?, ?, ?, ?, ?)", new WatchProgressBinder(key, seriesKey, positionMs, durationMs, watched, updatedAt));
        C0(-1574806455, new TableQueries(22));
        return rc2;
    }

    /**
     * Sets hidden on every movie whose id is in list. The text appended after IN is what u0
     * returns for list.size(), and IdListBinder binds hidden at index 0 and the ids from index 1
     * onward. With list [7, 9] and hidden 1, the ids land at indexes 1 and 2. The driver call gets
     * null instead of an integer, while C0 still gets a fixed one.
     */
    public final void hideMovies(long hidden, List list) {
        list.getClass();
        String placeholders = c9.a_2.u0(list.size());
        ((s2.g_2) j).b(null, "UPDATE movie SET hidden = ? WHERE id IN ".concat(placeholders), new IdListBinder(hidden, list, 1));
        C0(496844023, new TableQueries(12));
    }

    /**
     * Same steps as hideMovies, applied to the series table, with IdListBinder mode 0 instead of
     * 1.
     */
    public final void hideSeries(long hidden, List list) {
        list.getClass();
        String placeholders = c9.a_2.u0(list.size());
        ((s2.g_2) j).b(null, "UPDATE series SET hidden = ? WHERE id IN ".concat(placeholders), new IdListBinder(hidden, list, 0));
        C0(-859702620, new TableQueries(5));
    }

    /**
     * Builds a SettingQuery for one box using QueryCallbacks(15) and mode 5. box must be non-null.
     */
    public final SettingQuery observeSyncPeersByBox(String str) {
        str.getClass();
        PeerByBoxFactory instance = PeerByBoxFactory.FACTORY;
        return new SettingQuery(this, str, new QueryCallbacks(15), 5);
    }

    /**
     * Lists peers sorted by name, with box breaking ties.
     */
    public final ParameterizedQuery allSyncPeers() {
        SyncPeersFactory instance = SyncPeersFactory.FACTORY;
        String[] tables = {"sync_peer"};
        s2.g_2 driver = (s2.g_2) this.j;
        TableQueries objectMapper = new TableQueries(18);
        return new ParameterizedQuery(-1296801705, tables, driver, "syncPeers", "SELECT sync_peer.box, sync_peer.name, sync_peer.model, sync_peer.seen_seq, sync_peer.host, sync_peer.port, sync_peer.synced_at, sync_peer.seen_at FROM sync_peer ORDER BY name, box", objectMapper);
    }

    /**
     * Replaces one source's url. PairBinder mode 3 receives url and then id, matching the order of
     * the two ? in the SQL.
     */
    public final void updateSourceUrl(long id, String str) {
        str.getClass();
        ((s2.g_2) j).b(205569708, "UPDATE source SET url = ? WHERE id = ?", new PairBinder(str, id, 3));
        C0(205569708, new RowMapper(19));
    }

    public AppQueries(Object obj) {
        super(obj);
    }

    // The names other callers use for the statements above.

    public final q2.a_2<String> getSetting(String key) {
        // getSetting, selectSetting, setting, getEasyValue and O0 all pass their argument to
        // observeEasyScope as its scope, so all five return the same kind of query.
        return observeEasyScope(key);
    }

    public final q2.a_2<String> selectSetting(String key) {
        return observeEasyScope(key);
    }

    public final q2.a_2<String> setting(String key) {
        return observeEasyScope(key);
    }

    public final q2.a_2<String> getEasyValue(String key) {
        return observeEasyScope(key);
    }

    public final q2.a_2<String> O0(String key) {
        return observeEasyScope(key);
    }

    public final q2.a_2<SourceRow> selectSources() {
        return allSources();
    }

    public final q2.a_2<Profile> selectProfiles() {
        return allProfiles();
    }

    public final q2.a_2<ChannelSlot> selectSlots() {
        return allChannelSlots();
    }

    public final q2.a_2<ChannelSlot> slots() {
        return allChannelSlots();
    }

    public final void deleteSlot(String key) {
        deleteChannelSlot(key);
    }

    public final void upsertSlot(long number, String key) {
        // Both slot write aliases take number and then key, the same order as putChannelSlot.
        putChannelSlot(number, key);
    }

    public final void putSlot(long number, String key) {
        putChannelSlot(number, key);
    }

    public final QueryResult upsertSetting(String key, String value) {
        return putSetting(key, value);
    }

    public final QueryResult setSetting(String key, String value) {
        return putSetting(key, value);
    }

    public final QueryResult upsertProgress(String key, String seriesKey, long positionMs, long durationMs, long watched, long updatedAt) {
        return putWatchProgress(key, seriesKey, positionMs, durationMs, watched, updatedAt);
    }

    public final void setMoviesHidden(long hidden, List list) {
        // The hide aliases keep the underlying methods' order of hidden flag first, then the id
        // list.
        hideMovies(hidden, list);
    }

    public final void setSeriesHidden(long hidden, List list) {
        hideSeries(hidden, list);
    }

    public final q2.a_2<SyncPeer> peer(String box) {
        return observeSyncPeersByBox(box);
    }

    public final q2.a_2<SyncPeer> peers() {
        return allSyncPeers();
    }

    public final void upsertPeer(String box, String name, String model, long seenSeq, String host, Long port, Long syncedAt, Long seenAt) {
        putSyncPeer(box, name, model, seenSeq, host, port, syncedAt, seenAt);
    }

    public final <T> q2.a_2<T> selectAll(Function19<Long, String, String, String, String, String, String, Long, Long, Long, String, Long, Long, String, String, Long, Long, Long, Long, T> mapper) {
        // The type parameters list the recordings columns in SELECT order: id; six strings from
        // channel_key to description; three timestamps; path; parts and bytes; state and error;
        // profile_id; and the three joined progress values.
        return recordings(mapper);
    }

    public final LastInsertIdQuery lastInsertRowId() {
        // Builds the same LastInsertIdQuery as observeProfiles, with the same driver and
        // StatementBinder(27).
        return new LastInsertIdQuery((s2.g_2) this.j, new StatementBinder(27));
    }

    /**
     * Changes only seen_seq and seen_at of one peer and leaves the other columns as putSyncPeer
     * wrote them; if no row has this box, nothing changes. Binding is done inline at zero-based
     * indexes 0 to 2, matching the three ? in order. C0 gets QueryCallbacks(16), the same callback
     * kind that putSyncPeer uses.
     */
    public final void updateSeen(long seenSeq, long seenAt, String box) {
        ((s2.g_2) j).b(-1410580431, "UPDATE sync_peer SET seen_seq = ?, seen_at = ? WHERE box = ?", statement -> {
            app.cash.sqldelight.db.SqlPreparedStatement bound = (app.cash.sqldelight.db.SqlPreparedStatement) statement;
            bound.bindLong(0, seenSeq);
            bound.bindLong(1, seenAt);
            bound.bindString(2, box);
            return kotlin.Unit.INSTANCE;
        });
        C0(-1410580431, new QueryCallbacks(16));
    }

    /**
     * Returns a one-off query object whose w0 runs the SELECT for one key with the caller's row
     * mapper. TableQueries(19) goes to the q2.a_2 constructor.
     */
    public final q2.a_2<WatchProgressRow> getProgress(String key) {
        return new q2.a_2<WatchProgressRow>(new TableQueries(19)) {
            @Override
            public QueryResult w0(Function1 mapper) {
                return ((s2.g_2) j).d(-1329384906, "SELECT key, series_key, position_ms, duration_ms, watched, updated_at FROM watch_progress WHERE key = ?", mapper, 1, new KeyBinder(key, 6));
            }

            @Override
            public String toString() {
                return "Tv.sq:getProgress";
            }
        };
    }
}
