/*
 * Runs one of twelve SELECTs chosen by kind, each with a single ? placeholder that filters on an
 * id, a source_id or a profile_id. toString labels and w0 branches switch on the same values, and
 * kind 11 or any value outside 0 to 10 takes the default streams query. Besides the kind and the
 * AppQueries whose j field runs the SQL, each query carries one long, timeoutNanos.
 */
package app.store;

import app.cash.sqldelight.db.QueryResult;
import app.discovery.ValueHandler;

public final class TvSourceQuery extends q2.a_2 {
    public final int kind;
    public final AppQueries database;
    /**
     * Supplied by the caller through the general constructor; the ResultMapper constructor fixes
     * it at 1000000000.
     */
    public final long timeoutNanos;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Tv.sq:downloadById";
            case 1:
                return "Tv.sq:downloadProfile";
            case 2:
                return "Tv.sq:epgChannelStreams";
            case 3:
                return "Tv.sq:epgChannels";
            case 4:
                return "Tv.sq:keptPodcastKeys";
            case 5:
                return "Tv.sq:profileById";
            case 6:
                return "Tv.sq:recordingById";
            case 7:
                return "Tv.sq:recordingProfile";
            case 8:
                return "Tv.sq:sourceById";
            case 9:
                return "Tv.sq:stashedFavorites";
            case 10:
                return "Tv.sq:stashedProgressRows";
            default:
                return "Tv.sq:streamsForEpgMatch";
        }
    }

    @Override
    public final QueryResult w0(kotlin.jvm.functions.Function1 mapper) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns a download with its progress columns. The LEFT JOIN keeps a
                // download that has no watch_progress row, leaving position_ms, duration_ms and
                // watched null.
                return ((s2.g_2) this.database.j).d(599217657, "SELECT d.id, d.key, d.kind, d.series_key, d.series_name, d.season, d.number, d.title, d.context, d.image, d.duration_secs, d.url, d.user_agent, d.referrer, d.subtitle_url, d.dir, d.path, d.subtitle_path, d.bytes, d.total, d.state, d.error, d.added_at, d.done_at, d.profile_id, p.position_ms, p.duration_ms, p.watched\nFROM download d LEFT JOIN watch_progress p ON p.key = d.key\nWHERE d.id = ?", mapper, 1, new ValueHandler(8, this));
            case 1:
                return ((s2.g_2) this.database.j).d(784140834, "SELECT profile_id FROM download WHERE id = ?", mapper, 1, new ValueHandler(9, this));
            case 2:
                // Kind 2 skips channels whose streams column is NULL, while kind 3 below returns
                // every channel of the source.
                return ((s2.g_2) this.database.j).d(371633293, "SELECT xml_id, streams FROM epg_channel WHERE source_id = ? AND streams IS NOT NULL", mapper, 1, new ValueHandler(12, this));
            case 3:
                return ((s2.g_2) this.database.j).d(21055405, "SELECT xml_id, name FROM epg_channel WHERE source_id = ?", mapper, 1, new ValueHandler(13, this));
            case 4:
                // Kind 4 keeps a podcast key when any of the four favorite or progress tables
                // refers to it. DISTINCT collapses keys that appear in several podcast rows.
                return ((s2.g_2) this.database.j).d(180961659, "SELECT DISTINCT p.key FROM podcast p\nWHERE p.source_id = ? AND (\n    EXISTS (SELECT 1 FROM favorite f WHERE f.key = p.key)\n    OR EXISTS (SELECT 1 FROM p_favorite f WHERE f.key = p.key)\n    OR EXISTS (SELECT 1 FROM watch_progress w WHERE w.series_key = p.key)\n    OR EXISTS (SELECT 1 FROM p_watch_progress w WHERE w.series_key = p.key)\n)", mapper, 1, new ValueHandler(15, this));
            case 5:
                return ((s2.g_2) this.database.j).d(1823305660, "SELECT profile.id, profile.name, profile.color, profile.pin_hash, profile.pin_salt, profile.position, profile.created_at FROM profile WHERE id = ?", mapper, 1, new ValueHandler(17, this));
            case 6:
                // Recording progress is looked up under 'rec:' followed by the id, so recording 42
                // matches watch_progress key rec:42.
                return ((s2.g_2) this.database.j).d(553245636, "SELECT r.id, r.channel_key, r.channel_name, r.logo, r.title, r.subtitle, r.description, r.started_at, r.stop_at, r.ended_at, r.path, r.parts, r.bytes, r.state, r.error, r.profile_id, p.position_ms, p.duration_ms, p.watched\nFROM recording r LEFT JOIN watch_progress p ON p.key = 'rec:' || r.id\nWHERE r.id = ?", mapper, 1, new ValueHandler(19, this));
            case 7:
                return ((s2.g_2) this.database.j).d(1326230647, "SELECT profile_id FROM recording WHERE id = ?", mapper, 1, new ValueHandler(20, this));
            case 8:
                // Selects thirteen source columns, leaving out the seven counts that SourceRow
                // also holds.
                return ((s2.g_2) this.database.j).d(-366131252, "SELECT source.id, source.name, source.kind, source.url, source.username, source.password, source.epg_url, source.user_agent, source.position, source.enabled, source.refreshed_at, source.last_error, source.created_at FROM source WHERE id = ?", mapper, 1, new ValueHandler(22, this));
            case 9:
                return ((s2.g_2) this.database.j).d(680590050, "SELECT key, added_at FROM p_favorite WHERE profile_id = ?", mapper, 1, new ValueHandler(24, this));
            case 10:
                // Kind 10 leaves out any progress key starting with rec:, so recording progress is
                // excluded.
                return ((s2.g_2) this.database.j).d(-891258565, "SELECT key, series_key, position_ms, duration_ms, watched, updated_at FROM p_watch_progress\nWHERE profile_id = ? AND key NOT LIKE 'rec:%'", mapper, 1, new ValueHandler(25, this));
            default:
                // Reached for kind 11 and for any unlisted kind.
                return ((s2.g_2) this.database.j).d(-1543392962, "SELECT id, tvg_id, name FROM stream WHERE source_id = ?", mapper, 1, new ValueHandler(28, this));
        }
    }

    public TvSourceQuery(AppQueries appQueries, long timeoutNanos, kotlin.jvm.functions.Function1 mapper, int kind) {
        super(mapper);
        this.kind = kind;
        this.database = appQueries;
        this.timeoutNanos = timeoutNanos;
    }

    /**
     * Always kind 2, the channel streams query, with timeoutNanos set to 1000000000.
     */
    public TvSourceQuery(AppQueries appQueries, ResultMapper resultMapper) {
        super(resultMapper);
        this.kind = 2;
        this.database = appQueries;
        this.timeoutNanos = 1000000000L;
    }
}
