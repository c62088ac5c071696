/*
 * Builds the app's single SQLite database and the objects that query it. The Context constructor
 * wraps an AndroidSqliteDriver around Schema; the primary constructor hands that driver both to
 * TransacterImpl and to one AppQueries. Every queries field below points at that same instance, so
 * reads and writes through any of them use one driver. SettingStore and SettingEntry read and
 * write the setting table by key through it. Schema.create makes every table in TABLES and seeds
 * profile 1, while migrate changes nothing, so the tables stay as version 1 created them.
 */
package app.data

import android.content.Context
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.sqlite.AndroidSqliteDriver
import app.store.AppQueries

/**
 * The app's one SQLite database ("Tv.sq"): the schema and one queries object, which every queries
 * name of the code (queries, appQueries, channelQueries, ...) hands out.
 */
class AppDatabase(driver: s2.g_2) : TransacterImpl(driver) {

    @JvmOverloads
    constructor(context: Context, name: String? = NAME) : this(AndroidSqliteDriver(Schema, context, name))

    /**
     * The one AppQueries instance, built on the same driver the transacter wraps.
     */
    @JvmField val queries: AppQueries = AppQueries(driver)
    @JvmField val appQueries: AppQueries = queries
    @JvmField val watchProgressQueries: AppQueries = queries
    @JvmField val epgQueries: AppQueries = queries
    @JvmField val recordingQueries: AppQueries = queries
    @JvmField val channelQueries: AppQueries = queries
    @JvmField val lookup: AppQueries = queries

    /** Settings by key, as the licence code reads and writes them. */
    @JvmField val store: SettingStore = SettingStore(queries)

    /**
     * Writes go straight to putSetting. put and putString take the same arguments and do the same
     * thing, and entry runs no query itself; it only pairs the key with queries.
     */
    class SettingStore(private val queries: AppQueries) {
        fun entry(key: String): SettingEntry = SettingEntry(queries, key)

        fun putString(key: String, value: String) {
            queries.putSetting(key, value)
        }

        fun put(key: String, value: String) {
            queries.putSetting(key, value)
        }
    }

    class SettingEntry(private val queries: AppQueries, private val key: String) {
        /**
         * Queries on every call, so a value written after entry() was made is still seen. key is
         * the primary key of setting, so at most one row matches, and executeAsOneOrNull returns
         * null when none does.
         */
        fun value(): String? = queries.getSetting(key).executeAsOneOrNull()
    }

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        /**
         * migrate below runs no statement for any pair of versions, so whatever version number
         * reaches it, no table changes.
         */
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Each statement runs with no parameters (the 0). A plain CREATE TABLE fails on a
            // table that already exists, so create must only run on an empty database. None of the
            // tables declares a foreign key, so their order in the list does not matter to SQLite.
            TABLES.forEach { driver.execute(null, it, 0) }
            // The standard profile (id 1), which the code always reads as "std" and never deletes; the code gives it no name.
            driver.execute(null, "INSERT INTO profile (id, color, position, created_at) VALUES (1, 0, 1, ?)", 1) {
                // Binds the single ? at index 0 to the creation time in milliseconds since the
                // epoch; the 1 passed to execute is that parameter count.
                bindLong(0, System.currentTimeMillis())
            }
            return QueryResult.Unit
        }

        /**
         * Returns at once for any old and new version, running no statement and invoking none of
         * the callbacks.
         */
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }

    /**
     * TABLES pairs most per-user tables with a p_ copy that adds profile_id to the primary key.
     * For example, favorite is keyed by key alone, while p_favorite holds (1, "k") and (2, "k") as
     * separate rows, one per profile. programme and epg_channel declare no primary key, so they
     * accept duplicate rows. Columns declared INTEGER PRIMARY KEY get an id assigned by SQLite
     * when an insert omits it. hidden defaults to 0 and source.enabled to 1 for inserts that leave
     * them out.
     */
    companion object {
        /**
         * The default name the Context constructor gives the driver.
         */
        const val NAME = "tv.db"

        /** Every table the statements read or write, with the columns they name. */
        private val TABLES = listOf(
            "CREATE TABLE setting (key TEXT PRIMARY KEY, value TEXT)",
            "CREATE TABLE source (id INTEGER PRIMARY KEY, name TEXT, kind TEXT, url TEXT, " +
                "username TEXT, password TEXT, epg_url TEXT, user_agent TEXT, position INTEGER, " +
                "enabled INTEGER DEFAULT 1, refreshed_at INTEGER, last_error TEXT, created_at INTEGER)",
            "CREATE TABLE profile (id INTEGER PRIMARY KEY, name TEXT, color INTEGER, pin_hash TEXT, " +
                "pin_salt TEXT, position INTEGER, created_at INTEGER)",
            "CREATE TABLE sync_item (scope TEXT, key TEXT, value TEXT, stamp INTEGER, " +
                "origin TEXT, seq INTEGER, pending INTEGER, PRIMARY KEY (scope, key))",
            "CREATE TABLE sync_peer (box TEXT PRIMARY KEY, name TEXT, model TEXT, " +
                "seen_seq INTEGER, host TEXT, port INTEGER, synced_at INTEGER, seen_at INTEGER)",
            "CREATE TABLE easy (scope TEXT, key TEXT, value TEXT, updated_at INTEGER, " +
                "PRIMARY KEY (scope, key))",
            "CREATE TABLE visibility (key TEXT PRIMARY KEY, show INTEGER)",
            "CREATE TABLE favorite (key TEXT PRIMARY KEY, added_at INTEGER)",
            "CREATE TABLE p_favorite (profile_id INTEGER, key TEXT, added_at INTEGER, " +
                "PRIMARY KEY (profile_id, key))",
            "CREATE TABLE watch_progress (key TEXT PRIMARY KEY, series_key TEXT, position_ms INTEGER, " +
                "duration_ms INTEGER, watched INTEGER, updated_at INTEGER)",
            "CREATE TABLE p_watch_progress (profile_id INTEGER, key TEXT, series_key TEXT, " +
                "position_ms INTEGER, duration_ms INTEGER, watched INTEGER, " +
                "updated_at INTEGER, PRIMARY KEY (profile_id, key))",
            "CREATE TABLE p_setting (profile_id INTEGER, key TEXT, value TEXT, " +
                "PRIMARY KEY (profile_id, key))",
            "CREATE TABLE recent_channel (channel_key TEXT PRIMARY KEY, played_at INTEGER)",
            "CREATE TABLE p_recent_channel (profile_id INTEGER, channel_key TEXT, " +
                "played_at INTEGER, PRIMARY KEY (profile_id, channel_key))",
            "CREATE TABLE rating_view (key TEXT PRIMARY KEY, kind TEXT, title TEXT, subtitle TEXT, poster TEXT, " +
                "tag_set TEXT, local_key TEXT, context TEXT, played_ms INTEGER, finished INTEGER, ask INTEGER, seen_at INTEGER)",
            "CREATE TABLE p_rating_view (profile_id INTEGER, key TEXT, kind TEXT, title TEXT, " +
                "subtitle TEXT, poster TEXT, tag_set TEXT, local_key TEXT, context TEXT, played_ms INTEGER, " +
                "finished INTEGER, ask INTEGER, seen_at INTEGER, PRIMARY KEY (profile_id, key))",
            "CREATE TABLE rating_mine (key TEXT PRIMARY KEY, kind TEXT, title TEXT, stars INTEGER, tags TEXT, " +
                "comment TEXT, spoiler INTEGER, comment_state TEXT, updated_at INTEGER)",
            "CREATE TABLE p_rating_mine (profile_id INTEGER, key TEXT, kind TEXT, title TEXT, " +
                "stars INTEGER, tags TEXT, comment TEXT, spoiler INTEGER, comment_state TEXT, updated_at INTEGER, " +
                "PRIMARY KEY (profile_id, key))",
            "CREATE TABLE channel (key TEXT PRIMARY KEY, number INTEGER, name TEXT, logo TEXT, " +
                "country TEXT, stream_count INTEGER, epg_source_id INTEGER, epg_id TEXT, adult INTEGER, " +
                "ref_id TEXT, categories TEXT, live_categories TEXT, nonstop INTEGER, lang TEXT, tag TEXT, " +
                "nonstop_genres TEXT, sorted INTEGER, hidden INTEGER DEFAULT 0)",
            "CREATE TABLE channel_group (channel_key TEXT, name TEXT, PRIMARY KEY (channel_key, name))",
            "CREATE TABLE channel_slot (channel_key TEXT PRIMARY KEY, number INTEGER)",
            "CREATE TABLE stream (id INTEGER PRIMARY KEY, source_id INTEGER, key TEXT, " +
                "position INTEGER, channel_key TEXT, name TEXT, quality TEXT, logo TEXT, group_title TEXT, " +
                "tvg_id TEXT, epg_id TEXT, country TEXT, language TEXT, url TEXT, user_agent TEXT, referrer TEXT, " +
                "adult INTEGER, tag TEXT, lang TEXT, audio INTEGER, genres TEXT, sort_area TEXT, " +
                "sort_categories TEXT, sort_genres TEXT)",
            "CREATE TABLE stream_group (stream_id INTEGER, name TEXT, PRIMARY KEY (stream_id, name))",
            "CREATE TABLE movie (id INTEGER PRIMARY KEY, source_id INTEGER, key TEXT, " +
                "position INTEGER, name TEXT, poster TEXT, group_title TEXT, url TEXT, year TEXT, " +
                "rating TEXT, plot TEXT, user_agent TEXT, referrer TEXT, genre TEXT, duration_secs INTEGER, " +
                "xtream_vod_id TEXT, info_loaded INTEGER, country TEXT, adult INTEGER, genres TEXT, " +
                "provider TEXT, tmdb_id TEXT, subgenres TEXT, aired INTEGER, page_url TEXT, subtitle_url TEXT, tag TEXT, " +
                "lang TEXT, height INTEGER, hidden INTEGER DEFAULT 0)",
            "CREATE TABLE series (id INTEGER PRIMARY KEY, source_id INTEGER, key TEXT, " +
                "position INTEGER, name TEXT, cover TEXT, group_title TEXT, plot TEXT, year TEXT, " +
                "rating TEXT, xtream_series_id TEXT, genre TEXT, country TEXT, adult INTEGER, genres TEXT, " +
                "provider TEXT, tmdb_id TEXT, subgenres TEXT, show INTEGER, stations TEXT, category TEXT, " +
                "tag TEXT, lang TEXT, height INTEGER, hidden INTEGER DEFAULT 0)",
            "CREATE TABLE episode (id INTEGER PRIMARY KEY, series_id INTEGER, key TEXT, " +
                "season INTEGER, number INTEGER, title TEXT, url TEXT, plot TEXT, " +
                "duration_secs INTEGER, still TEXT, aired INTEGER, page_url TEXT, subtitle_url TEXT, height INTEGER)",
            "CREATE TABLE podcast (id INTEGER PRIMARY KEY, source_id INTEGER, key TEXT, " +
                "feed_url TEXT, name TEXT, author TEXT, description TEXT, image TEXT, link TEXT, " +
                "language TEXT, categories TEXT, feed_categories TEXT, episode_count INTEGER DEFAULT 0, " +
                "latest_at INTEGER, loaded_at INTEGER, serial INTEGER DEFAULT 0)",
            "CREATE TABLE podcast_episode (id INTEGER PRIMARY KEY, podcast_id INTEGER)",
            "CREATE TABLE programme (source_id INTEGER, epg_id TEXT, start INTEGER, " +
                "stop INTEGER, title TEXT, subtitle TEXT, description TEXT, category TEXT, words TEXT)",
            "CREATE TABLE epg_channel (source_id INTEGER, xml_id TEXT, name TEXT, streams TEXT)",
            "CREATE TABLE recording (id INTEGER PRIMARY KEY, channel_key TEXT, channel_name TEXT, " +
                "logo TEXT, title TEXT, subtitle TEXT, description TEXT, " +
                "started_at INTEGER, stop_at INTEGER, ended_at INTEGER, path TEXT, parts INTEGER, " +
                "bytes INTEGER, state TEXT, error TEXT, profile_id INTEGER)",
            "CREATE TABLE download (id INTEGER PRIMARY KEY, key TEXT, kind TEXT, series_key TEXT, " +
                "series_name TEXT, season INTEGER, number INTEGER, title TEXT, context TEXT, image TEXT, " +
                "duration_secs INTEGER, url TEXT, user_agent TEXT, referrer TEXT, subtitle_url TEXT, dir TEXT, " +
                "path TEXT, subtitle_path TEXT, bytes INTEGER, total INTEGER, state TEXT, " +
                "error TEXT, added_at INTEGER, done_at INTEGER, profile_id INTEGER)",
        )
    }
}
