/*
 * Runs one of three bodies from apply, picked by variant, each using the three objects given to a
 * constructor. Variant 0 binds three strings to positions 0 to 2 of a StatementBinder. Variant 1
 * turns a series JSON object into a PlaylistEntry appended to a shared list and reports progress
 * every thousand entries. Every other variant, including 2 set by the three-argument constructor,
 * runs a sync pass that gathers local data for each enabled SyncCategory, plus every easy row,
 * into one map keyed by (scope, key) with text values. That map is compared with the stored
 * sync_item rows, and new or changed values and removals are written with rising sequence numbers
 * and the given origin, with each write counted in the shared IntRef.
 */
package app.store;

import app.catalog.PlaylistEntry;
import app.license.DeviceRecord;
import app.license.RefreshStage;
import app.license.ResolutionParser;
import app.license.NameNormalizer;
import app.xtream.sync.MediaFormats;
import app.sync.KeyCodec;
import app.sync.PeerRecord;
import app.sync.PeerRef;
import app.sync.SettingsSync;
import app.sync.SyncCategory;
import kotlin.Pair;
import kotlin.Unit;
import codec.Codec;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import app.data.AppDatabase;
import function.Consumer;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import v1.SettingsLookup;
import app.profiles.ProfileStore;
import app.db.ParameterizedQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import sqldb.SqlDriver;
import sqldb.StatementBinder;
import strings.Joiner;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SyncStateBuilder implements Consumer {
    // Selects which of the bodies in apply runs.
    public final int variant;
    /**
     * Meaning depends on variant: the first string to bind for 0, the category-id-to-group-name
     * map for 1, and the origin string for the sync pass.
     */
    public final Object first;
    /**
     * The second string to bind for 0, the shared entries list for 1, and the SettingsSync for the
     * sync pass.
     */
    public final Object second;
    /**
     * The third string to bind for 0, the progress callback for 1, and the IntRef write counter
     * for the sync pass.
     */
    public final Object third;

    /**
     * Always selects the sync pass; note the order: origin is stored in first and sync in second,
     * which is the order the default body casts them back in.
     */
    public SyncStateBuilder(SettingsSync sync, String origin, IntRef written) {
        variant = 2;
        this.second = sync;
        this.first = origin;
        this.third = written;
    }

    /**
     * Every branch returns Unit. The argument must be a StatementBinder for variant 0 and a
     * JsonObject for variant 1; the sync pass ignores it.
     */
    @Override
    public final Object apply(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    String value0 = (String) first;
                    String value1 = (String) second;
                    String value2 = (String) third;
                    StatementBinder statement = (StatementBinder) o;
                    // Each string goes to the position matching its field order, so first fills 0,
                    // second fills 1 and third fills 2.
                    statement.bindString(value0, 0);
                    statement.bindString(value1, 1);
                    statement.bindString(value2, 2);
                    return unit;
                }
            case 1:
                {
                    Map categories = (Map) first;
                    ArrayList entries = (ArrayList) second;
                    Function2 progress = (Function2) third;
                    JsonObject json = (JsonObject) o;
                    String seriesId = MediaFormats.stringValue(json, "series_id");
                    // Objects without a series_id are skipped entirely, so they add no entry and
                    // trigger no progress report.
                    if (seriesId != null) {
                        // The group comes from the category_id lookup; a missing id or an id
                        // absent from the map falls back to the fixed "Ohne Gruppe" label.
                        String group = (String) categories.get(MediaFormats.stringValue(json, "category_id"));
                        if (group == null) {
                            group = "Ohne Gruppe";
                        }
                        // The entry id carries a type prefix, e.g. series_id "42" gives
                        // "series|42".
                        String id = "series|".concat(seriesId);
                        String name = MediaFormats.stringValue(json, "name");
                        // When the JSON has no name, the series id is used as the text to
                        // normalize, so every entry gets a title.
                        String title = NameNormalizer.normalizedKey(name == null ? seriesId : name);
                        String cover = MediaFormats.stringValue(json, "cover");
                        // Quality is derived from the raw name together with the resolved group,
                        // so a label in either can count.
                        Integer quality = ResolutionParser.parseQualityLabel(MediaFormats.stringValue(json, "name"), group);
                        String plot = MediaFormats.stringValue(json, "plot");
                        String year = MediaFormats.stringValue(json, "year");
                        // Without a year field the first four characters of releaseDate are used,
                        // e.g. "2019-05-03" gives "2019"; a shorter string is taken whole, and no
                        // releaseDate leaves year null.
                        if (year == null) {
                            String releaseDate = MediaFormats.stringValue(json, "releaseDate");
                            year = releaseDate != null ? StringsKt.take(releaseDate, 4) : null;
                        }
                        String rating = MediaFormats.stringValue(json, "rating");
                        String genre = MediaFormats.stringValue(json, "genre");
                        String tmdb = MediaFormats.stringValue(json, "tmdb");
                        // A tmdb field wins over tmdb_id; the latter is read only when tmdb is
                        // absent.
                        String tmdbId = tmdb == null ? MediaFormats.stringValue(json, "tmdb_id") : tmdb;
                        entries.add(new PlaylistEntry(id, title, cover, group, plot, year, rating, null, seriesId, genre,
                                null, tmdbId, null, null, quality, 27776));
                        // The check uses the size of the shared list, so it counts entries from
                        // all calls, not just this one: progress fires at 1000, 2000 and so on,
                        // passing that total.
                        if (entries.size() % 1000 == 0) {
                            Long count = (long) entries.size();
                            progress.invoke(RefreshStage.SERIES, count);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Collects the local state keyed by (scope, key) and writes the differences into sync_item.
                    SettingsSync sync = (SettingsSync) second;
                    String origin = (String) first;
                    IntRef written = (IntRef) third;
                    AppDatabase database = sync.database;
                    // The pass counts as fresh only when the easy value for "sync.fresh" is
                    // exactly "1". Fresh changes how new items are stamped and is cleared at the
                    // end of the pass.
                    boolean fresh = Intrinsics.areEqual(database.queries.observeEasyScope("sync.fresh").executeAsOneOrNull(), "1");
                    // The clock is read once, so every write in this pass that has no usable
                    // timestamp of its own gets the same stamp.
                    long now = ((Number) sync.clock.invoke()).longValue();
                    // Later puts with the same (scope, key) overwrite earlier ones, and insertion
                    // order is kept, so sync_item writes follow the order in which categories are
                    // gathered below.
                    LinkedHashMap<Pair, PeerRef> local = new LinkedHashMap<>();
                    // The lookup is built once for the gathering phase; its map turns source ids
                    // into the portable source keys used in place of local ids.
                    SettingsLookup lookup = sync.buildLookup();
                    Map sourceKeys = (Map) lookup.map;
                    ProfileStore profiles = sync.profiles;
                    // The store is refreshed before the active id is read; that id later decides
                    // whether a profile's data comes from the main tables or from the per-profile
                    // queries.
                    profiles.refresh();
                    long activeProfile = profiles.activeId();
                    // Profile rows are read once and reused twice: for the profile records here
                    // and for the per-profile loop further down, which runs even when PROFILES is
                    // disabled.
                    List profileRows = database.queries.allProfiles().executeAsList();
                    if (sync.isSyncEnabled(SyncCategory.PROFILES)) {
                        for (Profile profile : (List<Profile>) profileRows) {
                            long profileId = profile.id;
                            String name = profile.name;
                            String profileKey = SettingsSync.profileKey(profileId, name);
                            // Profiles that yield no key are left out here and in the per-profile
                            // loop.
                            if (profileKey == null) {
                                continue;
                            }
                            JsonObjectBuilder fields = new JsonObjectBuilder();
                            JsonElementBuildersKt.put(fields, "name", name);
                            JsonElementBuildersKt.put(fields, "color", profile.color);
                            JsonElementBuildersKt.put(fields, "pin", profile.pinHash);
                            JsonElementBuildersKt.put(fields, "salt", profile.pinSalt);
                            JsonObject json = fields.build();
                            // The value is the JSON text of name, color, pin hash and salt. The
                            // null timestamp means the stamp will come from the fresh rule or from
                            // now.
                            local.put(new Pair("profile", profileKey), new PeerRef(json.toString(), null));
                        }
                    }
                    if (sync.isSyncEnabled(SyncCategory.SOURCES)) {
                        for (SourceRow source : (List<SourceRow>) database.queries.allSources().executeAsList()) {
                            JsonObjectBuilder fields = new JsonObjectBuilder();
                            JsonElementBuildersKt.put(fields, "name", source.name);
                            JsonElementBuildersKt.put(fields, "kind", source.kind);
                            JsonElementBuildersKt.put(fields, "url", source.url);
                            JsonElementBuildersKt.put(fields, "user", source.username);
                            JsonElementBuildersKt.put(fields, "password", source.password);
                            JsonElementBuildersKt.put(fields, "epg", source.epgUrl);
                            JsonElementBuildersKt.put(fields, "agent", source.userAgent);
                            // The stored enabled flag is a long; any nonzero value is written as
                            // true under "on".
                            Boolean enabled = source.enabled != 0L;
                            JsonElementBuildersKt.put(fields, "on", enabled);
                            JsonObject json = fields.build();
                            // Every source id must be present in the lookup map, because
                            // MapsKt.getValue throws NoSuchElementException when it is missing.
                            Object sourceKey = MapsKt.getValue(sourceKeys, source.id);
                            local.put(new Pair("source", sourceKey), new PeerRef(json.toString(), null));
                        }
                    }
                    if (sync.isSyncEnabled(SyncCategory.SLOTS)) {
                        AppQueries queries = database.queries;
                        String[] tables = {"channel_slot"};
                        SqlDriver driver = (SqlDriver) queries.driver;
                        QueryCallbacks mapper = new QueryCallbacks(25);
                        // Only slots numbered 99 or lower are read, in number order, and each is
                        // stored as its number in text form under the channel key.
                        for (ChannelSlot slot : (List<ChannelSlot>) new ParameterizedQuery(-135728834, tables, driver, "ownSlotRows",
                                "SELECT channel_key, number FROM channel_slot WHERE number <= 99 ORDER BY number", mapper)
                                .executeAsList()) {
                            String channelKey = slot.channelKey;
                            local.put(new Pair("slot", channelKey), new PeerRef(String.valueOf(slot.number), null));
                        }
                    }
                    SyncCategory favorites = SyncCategory.FAVORITES;
                    boolean favoritesEnabled = sync.isSyncEnabled(favorites);
                    SyncCategory progress = SyncCategory.PROGRESS;
                    // The podcast query runs when either favorites or progress sync is on. It
                    // keeps one row per podcast key, the one with the smallest id, and only when
                    // some favorite or progress row in the main or p_ tables refers to that key.
                    if (favoritesEnabled || sync.isSyncEnabled(progress)) {
                        AppQueries queries = sync.helper.store.queries;
                        String[] tables = {"podcast", "favorite", "p_favorite", "watch_progress", "p_watch_progress"};
                        SqlDriver driver = (SqlDriver) queries.driver;
                        QueryCallbacks mapper = new QueryCallbacks(8);
                        Iterable rows = new ParameterizedQuery(-54922644, tables, driver, "keptPodcasts",
                                "SELECT p.key, p.feed_url, p.name, p.author, p.image FROM podcast p\nWHERE p.id = (SELECT min(p2.id) FROM podcast p2 WHERE p2.key = p.key) AND (\n    EXISTS (SELECT 1 FROM favorite f WHERE f.key = p.key)\n    OR EXISTS (SELECT 1 FROM p_favorite f WHERE f.key = p.key)\n    OR EXISTS (SELECT 1 FROM watch_progress w WHERE w.series_key = p.key)\n    OR EXISTS (SELECT 1 FROM p_watch_progress w WHERE w.series_key = p.key)\n)",
                                mapper).executeAsList();
                        ArrayList kept = new ArrayList<>();
                        for (Object row : rows) {
                            kept.add((KeptPodcasts) row);
                        }
                        // Each kept podcast becomes a DeviceRecord built from its feed URL, name,
                        // author and logo.
                        ArrayList<DeviceRecord> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kept, 10));
                        for (KeptPodcasts podcast : (ArrayList<KeptPodcasts>) kept) {
                            records.add(new DeviceRecord(podcast.feedUrl, podcast.name, podcast.author, podcast.logo));
                        }
                        for (DeviceRecord record : records) {
                            // The record's host field is encoded to form the item key, and the
                            // whole record is serialized to JSON with its own serializer as the
                            // value.
                            String encoded = Codec.encode(record.host);
                            local.put(new Pair("pod", encoded),
                                    new PeerRef(sync.json.encodeToString((KSerializer) DeviceRecord.Companion.serializer(), record), null));
                        }
                    }
                    // Each listed setting key counts only if KeyCodec maps it to a category that
                    // is enabled; keys with no value in the easy table add nothing.
                    for (String settingKey : (ArrayList<String>) SettingsSync.excludedKeys) {
                        SyncCategory category = KeyCodec.categoryOf(settingKey);
                        if (category == null || !sync.isSyncEnabled(category)) {
                            continue;
                        }
                        String settingValue = (String) database.queries.observeEasyScope(settingKey).executeAsOneOrNull();
                        if (settingValue != null) {
                            local.put(new Pair("set", settingKey), new PeerRef(settingValue, null));
                        }
                    }
                    if (sync.isSyncEnabled(SyncCategory.LANGUAGES)) {
                        // Reads every setting whose key matches the LIKE pattern "lang.%".
                        for (Setting setting : (List<Setting>) new SettingQuery(database.queries, "lang.%", new QueryCallbacks(9), 3)
                                .executeAsList()) {
                            String key = setting.key;
                            // Keys of the form "lang.<source id>.<rest>" are rewritten to the portable source key.
                            Long sourceId;
                            // Only keys with a numeric segment between "lang." and the next dot
                            // have a source id: "lang.abc" (no dot) and "lang.x.y" (non-numeric)
                            // keep their key unchanged.
                            if (StringsKt.startsWith(key, "lang.", false)) {
                                String rest = StringsKt.removePrefix(key, "lang.");
                                int dot = StringsKt.indexOf(rest, '.', 0, false);
                                if (dot > 0) {
                                    sourceId = StringsKt.toLongOrNull(rest.substring(0, dot));
                                } else {
                                    sourceId = null;
                                }
                            } else {
                                sourceId = null;
                            }
                            if (sourceId != null) {
                                long id = sourceId;
                                String sourceKey = (String) sourceKeys.get(sourceId);
                                if (sourceKey != null) {
                                    key = "lang.@" + sourceKey + "." + StringsKt.removePrefix(key, "lang." + id + ".");
                                } else {
                                    key = null;
                                }
                            }
                            if (key != null) {
                                local.put(new Pair("set", key), new PeerRef(setting.value, null));
                            }
                        }
                        AppQueries queries = database.queries;
                        String[] tables = {"visibility"};
                        SqlDriver driver = (SqlDriver) queries.driver;
                        QueryCallbacks mapper = new QueryCallbacks(24);
                        // Visibility keys with an m, s or g prefix before the first colon have the
                        // rest resolved through the lookup, e.g. "m:123" becomes "m:" plus the
                        // resolved key. Unresolved keys are dropped, and keys with any other
                        // prefix or no colon are kept as they are. The value is show in text form.
                        for (StringLongRow row : (List<StringLongRow>) new ParameterizedQuery(-1400974860, tables, driver, "allVisibility",
                                "SELECT key, show FROM visibility", mapper).executeAsList()) {
                            String key = row.key;
                            String prefix = StringsKt.substringBefore(key, ':', "");
                            if (SetsKt.setOf(new String[]{"m", "s", "g"}).contains(prefix)) {
                                String resolved = lookup.resolve(StringsKt.substringAfter(key, ':', key));
                                if (resolved != null) {
                                    key = Joiner.join(prefix, ":", resolved);
                                } else {
                                    key = null;
                                }
                            }
                            if (key != null) {
                                local.put(new Pair("vis", key), new PeerRef(String.valueOf(row.show), null));
                            }
                        }
                    }
                    AppQueries easyQueries = database.queries;
                    String[] easyTables = {"easy"};
                    SqlDriver easyDriver = (SqlDriver) easyQueries.driver;
                    RowMapper easyMapper = new RowMapper(6);
                    // Easy rows are added with no category check, under their own scope, and they
                    // carry updated_at as their timestamp. Because they come after the earlier
                    // categories, they replace any entry with the same (scope, key).
                    for (EasySetting setting : (List<EasySetting>) new ParameterizedQuery(-1720544928, easyTables, easyDriver, "easyAll",
                            "SELECT easy.scope, easy.key, easy.value, easy.updated_at FROM easy", easyMapper).executeAsList()) {
                        String scope = setting.scope;
                        String key = setting.key;
                        local.put(new Pair(scope, key), new PeerRef(setting.value, setting.updatedAt));
                    }
                    // Per-profile data goes under scopes suffixed with the profile key, so each
                    // profile's favorites, progress and settings are kept apart.
                    for (Profile profile : (List<Profile>) profileRows) {
                        long profileId = profile.id;
                        String profileKey = SettingsSync.profileKey(profileId, profile.name);
                        if (profileKey == null) {
                            continue;
                        }
                        // The active profile keeps its data in the unprefixed tables.
                        boolean active = profileId == activeProfile;
                        if (sync.isSyncEnabled(favorites)) {
                            ArrayList<Pair> favoriteRows;
                            // The active profile's favorites come straight from the favorite
                            // table; every other profile's come from a query by profile id. Both
                            // are reduced to (key, addedAt) pairs so one loop can handle them.
                            if (active) {
                                AppQueries queries = database.queries;
                                String[] tables = {"favorite"};
                                SqlDriver driver = (SqlDriver) queries.driver;
                                QueryCallbacks mapper = new QueryCallbacks(28);
                                Iterable rows = new ParameterizedQuery(17114441, tables, driver, "favoritesAll",
                                        "SELECT key, added_at FROM favorite", mapper).executeAsList();
                                favoriteRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (Favorite row : (Iterable<Favorite>) rows) {
                                    favoriteRows.add(new Pair(row.key, row.addedAt));
                                }
                            } else {
                                Iterable rows = new TvSourceQuery(database.queries, profileId, new RowMapper(3), 9).executeAsList();
                                favoriteRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (StashedFavorites row : (Iterable<StashedFavorites>) rows) {
                                    favoriteRows.add(new Pair(row.key, row.addedAt));
                                }
                            }
                            // Favorites whose key the lookup cannot resolve are skipped. The rest
                            // go under "fav/" plus the profile key, with addedAt in text form as
                            // the value and no timestamp.
                            for (Pair favorite : favoriteRows) {
                                String key = (String) favorite.getFirst();
                                long addedAt = ((Number) favorite.getSecond()).longValue();
                                String resolved = lookup.resolve(key);
                                if (resolved != null) {
                                    String scope = "fav/".concat(profileKey);
                                    local.put(new Pair(scope, resolved), new PeerRef(String.valueOf(addedAt), null));
                                }
                            }
                        }
                        if (sync.isSyncEnabled(progress)) {
                            ArrayList<PeerRecord> progressRows;
                            if (active) {
                                AppQueries queries = database.queries;
                                String[] tables = {"watch_progress"};
                                SqlDriver driver = (SqlDriver) queries.driver;
                                TableQueries mapper = new TableQueries(19);
                                // Progress keys starting with "rec:" are excluded from the active
                                // profile's rows.
                                Iterable rows = new ParameterizedQuery(208214821, tables, driver, "progressRows",
                                        "SELECT key, series_key, position_ms, duration_ms, watched, updated_at FROM watch_progress WHERE key NOT LIKE 'rec:%'",
                                        mapper).executeAsList();
                                progressRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (WatchProgressRow row : (Iterable<WatchProgressRow>) rows) {
                                    progressRows.add(new PeerRecord(row.key, row.seriesKey, row.positionMs, row.durationMs, row.watched, row.updatedAt));
                                }
                            } else {
                                Iterable rows = new TvSourceQuery(database.queries, profileId, new QueryCallbacks(18), 10).executeAsList();
                                progressRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (StashedProgressRows row : (Iterable<StashedProgressRows>) rows) {
                                    progressRows.add(new PeerRecord(row.key, row.seriesKey, row.positionMs, row.durationMs, row.watched, row.updatedAt));
                                }
                            }
                            // Rows whose key does not resolve are skipped. A series key that is
                            // absent or unresolvable is written as a null "series" field. The
                            // row's update time both goes into the JSON as "at" and serves as the
                            // PeerRef timestamp, so it can become the item's stamp.
                            for (PeerRecord record : progressRows) {
                                String key = record.label;
                                long updatedAt = record.expiresAt;
                                String resolved = lookup.resolve(key);
                                if (resolved == null) {
                                    continue;
                                }
                                String seriesKey = record.address;
                                String resolvedSeries = seriesKey == null ? null : lookup.resolve(seriesKey);
                                JsonObjectBuilder fields = new JsonObjectBuilder();
                                JsonElementBuildersKt.put(fields, "series", resolvedSeries);
                                JsonElementBuildersKt.put(fields, "pos", record.createdAt);
                                JsonElementBuildersKt.put(fields, "dur", record.lastSeen);
                                JsonElementBuildersKt.put(fields, "seen", record.size);
                                JsonElementBuildersKt.put(fields, "at", updatedAt);
                                JsonObject json = fields.build();
                                String scope = "prog/".concat(profileKey);
                                local.put(new Pair(scope, resolved), new PeerRef(json.toString(), updatedAt));
                            }
                            // Hidden-resume settings have their prefix removed and the rest
                            // resolved, then the prefix is put back, e.g. "resume.hidden.k"
                            // becomes "resume.hidden." plus the resolved key under "pset/" plus
                            // the profile key; unresolved entries are dropped.
                            ArrayList<Pair> hidden;
                            if (active) {
                                Iterable rows = new SettingQuery(database.queries, "resume.hidden.%", new QueryCallbacks(9), 3).executeAsList();
                                hidden = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (Setting setting : (Iterable<Setting>) rows) {
                                    hidden.add(new Pair(setting.key, setting.value));
                                }
                            } else {
                                Iterable rows = new StashedSettingQuery(database.queries, profile.id, new QueryCallbacks(26)).executeAsList();
                                hidden = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                                for (StashedSettingsLike row : (Iterable<StashedSettingsLike>) rows) {
                                    hidden.add(new Pair(row.key, row.value));
                                }
                            }
                            for (Pair entry : hidden) {
                                String key = (String) entry.getFirst();
                                String value = (String) entry.getSecond();
                                String resolved = lookup.resolve(StringsKt.removePrefix(key, "resume.hidden."));
                                if (resolved != null) {
                                    String scope = "pset/".concat(profileKey);
                                    String settingKey = "resume.hidden.".concat(resolved);
                                    local.put(new Pair(scope, settingKey), new PeerRef(value, null));
                                }
                            }
                        }
                        // The subtitle language is read from easy for the active profile and from
                        // the per-profile query otherwise, and it is added only when it is
                        // present.
                        if (sync.isSyncEnabled(SyncCategory.DISPLAY)) {
                            Object language;
                            if (active) {
                                language = database.queries.observeEasyScope("subtitles.language").executeAsOneOrNull();
                            } else {
                                language = new StashedSettingQuery(database.queries, profileId, "subtitles.language", new FieldSetter(2)).executeAsOneOrNull();
                            }
                            String subtitles = (String) language;
                            if (subtitles != null) {
                                String scope = "pset/".concat(profileKey);
                                local.put(new Pair(scope, "subtitles.language"), new PeerRef(subtitles, null));
                            }
                        }
                    }
                    AppQueries syncQueries = database.queries;
                    String[] syncTables = {"sync_item"};
                    SqlDriver syncDriver = (SqlDriver) syncQueries.driver;
                    QueryCallbacks syncMapper = new QueryCallbacks(4);
                    // Every stored sync_item row is loaded and indexed by (scope, key), so the
                    // local map can be matched against it in a single lookup per entry.
                    Iterable items = new ParameterizedQuery(1319565051, syncTables, syncDriver, "syncItemsAll",
                            "SELECT sync_item.scope, sync_item.key, sync_item.value, sync_item.stamp, sync_item.origin, sync_item.seq, sync_item.pending FROM sync_item",
                            syncMapper).executeAsList();
                    // The map gets at least 16 slots, sized for the number of rows so it does not
                    // need to rehash.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                    LinkedHashMap<Pair, SyncItem> stored = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object row : items) {
                        SyncItem item = (SyncItem) row;
                        stored.put(new Pair(item.scope, item.key), item);
                    }
                    AppQueries seqQueries = database.queries;
                    String[] seqTables = {"sync_item"};
                    SqlDriver seqDriver = (SqlDriver) seqQueries.driver;
                    TableQueries seqMapper = new TableQueries(23);
                    // Sequence numbering resumes from the highest stored seq, or 0 for an empty
                    // table, and is incremented before each write, so this pass's writes get
                    // consecutive numbers above every existing one.
                    long seq = ((Number) new ParameterizedQuery(-1635192811, seqTables, seqDriver, "syncMaxSeq",
                            "SELECT coalesce(max(seq), 0) FROM sync_item", seqMapper).executeAsOne()).longValue();
                    for (Map.Entry<Pair, PeerRef> entry : local.entrySet()) {
                        Pair key = entry.getKey();
                        PeerRef value = entry.getValue();
                        SyncItem item = stored.get(key);
                        // Equality is checked on the value text only; stamp and origin play no
                        // part.
                        if (item != null && Intrinsics.areEqual(item.value, value.name)) {
                            // Unchanged value: only a pending flag is cleared.
                            if (item.pending != 0L) {
                                // The row is rewritten with its stored stamp, seq, value and
                                // origin, so only the pending flag changes, and the write counter
                                // is not incremented.
                                database.queries.putSyncItem(item.stamp, item.seq, 0L, item.scope, item.key, item.value, item.origin);
                            }
                            continue;
                        }
                        long stamp;
                        // Stamp choice, traced: on a fresh pass a new item gets 1; a timestamp of
                        // 500 over a stored stamp of 400 gives 500; a timestamp of 500 over a
                        // stored stamp of 600 gives now; no timestamp gives now.
                        if (fresh && item == null) {
                            stamp = 1L;
                        } else {
                            Long timestamp = value.timestamp;
                            if (timestamp != null) {
                                long given = timestamp.longValue();
                                if (item != null && given <= item.stamp) {
                                    timestamp = null;
                                }
                                if (timestamp != null) {
                                    stamp = timestamp;
                                } else {
                                    stamp = now;
                                }
                            } else {
                                stamp = now;
                            }
                        }
                        String scope = (String) key.getFirst();
                        String itemKey = (String) key.getSecond();
                        seq += 1L;
                        // Changed or new values are written as not pending, under this pass's
                        // origin.
                        database.queries.putSyncItem(stamp, seq, 0L, scope, itemKey, value.name, origin);
                        written.element++;
                    }
                    // Items that no longer exist locally are written as removals (null value).
                    for (Map.Entry<Pair, SyncItem> entry : stored.entrySet()) {
                        Pair key = entry.getKey();
                        SyncItem item = entry.getValue();
                        String scope = item.scope;
                        String itemKey = item.key;
                        // A removal needs all four conditions: the stored row still holds a value,
                        // it is not pending, the key was not gathered locally, and shouldSync
                        // allows its scope and key. Rows already holding null are never removed
                        // again.
                        if (item.value != null && (item.pending == 0L && !local.containsKey(key) && sync.shouldSync(scope, itemKey))) {
                            String profileKey;
                            // Scopes beginning with fav/, prog/ or pset/ belong to a profile.
                            // Their removal is written only while that profile still exists; other
                            // scopes have no profile key and pass this check.
                            if (StringsKt.startsWith(scope, "fav/", false)) {
                                profileKey = StringsKt.removePrefix(scope, "fav/");
                            } else if (StringsKt.startsWith(scope, "prog/", false)) {
                                profileKey = StringsKt.removePrefix(scope, "prog/");
                            } else if (StringsKt.startsWith(scope, "pset/", false)) {
                                profileKey = StringsKt.removePrefix(scope, "pset/");
                            } else {
                                profileKey = null;
                            }
                            if (profileKey == null || sync.findProfileId(profileKey) != null) {
                                // The lookup is rebuilt for each removal candidate rather than
                                // reusing the one from the gathering phase.
                                SettingsLookup current = sync.buildLookup();
                                // "set" keys must still resolve as settings and "vis" keys as
                                // visibility. Other scopes without a profile key are removed
                                // outright, while profile scopes need the key, with any
                                // "resume.hidden." prefix removed, to still resolve.
                                if (scope.equals("set") ? current.resolveSetting(itemKey) != null
                                        : scope.equals("vis") ? current.resolveVisibility(itemKey) != null
                                        : profileKey == null || current.resolveKey(StringsKt.removePrefix(itemKey, "resume.hidden.")) != null) {
                                    seq += 1L;
                                    // A removal is stored as a null value stamped with now and
                                    // given the next sequence number.
                                    database.queries.putSyncItem(now, seq, 0L, scope, item.key, null, origin);
                                    written.element++;
                                }
                            }
                        }
                    }
                    // Clearing the flag after the pass means later passes stamp new items from
                    // timestamps or the clock instead of 1.
                    if (fresh) {
                        database.queries.deleteSetting("sync.fresh");
                    }
                    return unit;
                }
        }
    }

    public SyncStateBuilder(Object first, Serializable second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
