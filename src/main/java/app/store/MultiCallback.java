/*
 * Implements one Function1 callback whose behaviour is chosen by the integer kind, with target
 * holding the object that branch works on. invoke casts target and its argument to the types that
 * kind expects, so a mismatched pair fails with ClassCastException. The branches bind query
 * parameters and map cursor rows, react to a coroutine or channel finishing with a Throwable,
 * configure HTTP clients and plugins, and register server routes. One branch stashes the live user
 * tables when leaving a profile other than 1. Most branches return Unit; the row, lookup,
 * formatting and delegating branches return their computed value.
 */
package app.store;

import android.database.Cursor;

import io.ktor.util.Attributes;
import app.bridge.DispatchHolder;
import app.client.ChannelPair;
import app.client.ConfirmHandler;
import app.client.ModuleConfig;
import kotlin.collections.AbstractCollection;
import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import app.data.AppDatabase;
import app.db.BaseQuery;
import app.cash.sqldelight.TransactionWithoutReturn;
import app.defaults.Factories;
import app.dispatch.MultiChannelHandler;
import app.flow.EngineLog;
import app.flow.Plugin;
import io.ktor.client.plugins.HttpClientPluginKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.client.engine.HttpClientEngineBase;
import app.iptv.IptvBindings;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.Mutex;
import app.logging.LogSink;
import app.logutil.LogLevels;
import app.playlist.ChannelEntry;
import app.media.MediaRouteHandler;
import app.modules.AppModule;
import app.modules.ShutdownHook;
import app.peer.CallHandler;
import app.peer.ConnectHandler;
import app.peer.HelloHandler;
import app.peer.JoinHandler;
import app.peer.PeerManager;
import app.peer.PeerRequestHandler;
import app.player.MediaSource;
import app.profiles.ProfileStore;
import kotlin.ranges.IntRange;
import app.refs.ClientRefs;
import app.results.QueryResult;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingBuilderKt;
import app.server.JoinStatusHandler;
import app.server.ServerEvent;
import app.sql.KeyCollector;
import app.sql.Row;
import app.sql.StatementBinder;
import app.sql.StatementRunner;
import app.streams.ChannelSource;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import app.xtream.sync.TrackTags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class MultiCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any value outside
     * that range falls into the default branch, which expects a CompletableJob target.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its runtime type must match the kind, for example a Mutex
     * for kind 2 or a ProfileStore for kind 24.
     */
    public final Object target;

    /**
     * Fixes kind 17, so invoke adds the map's entries as request headers after the User-Agent
     * header. Keys and values must be Strings or that branch throws ClassCastException.
     */
    public MultiCallback(DispatchHolder holder, Map map) {
        this.kind = 17;
        target = map;
    }

    /**
     * Fixes kind 2, so invoke unlocks this mutex whenever it is called with a completion cause.
     */
    public MultiCallback(Mutex mutex, CancellableContinuation waiter) {
        kind = 2;
        target = mutex;
    }

    /**
     * General form: the caller must pass a target whose type matches the branch selected by kind
     * i.
     */
    public MultiCallback(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Shared return value for every branch that runs only for its side effects.
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Binds scope at parameter index 0 and key at index 1. getClass throws
                    // NullPointerException on a null binder before anything is bound.
                    EasySyncQuery query = (EasySyncQuery) target;
                    StatementBinder binder = (StatementBinder) obj;
                    binder.getClass();
                    binder.bindString(query.scope, 0);
                    binder.bindString(query.key, 1);
                    return unit;
                }
            case 1:
                {
                    SettingQuery query = (SettingQuery) target;
                    StatementBinder binder = (StatementBinder) obj;
                    binder.getClass();
                    // Binds only the setting key, at index 0.
                    binder.bindString(query.settingKey, 0);
                    return unit;
                }
            case 2:
                {
                    Mutex mutex = (Mutex) target;
                    Throwable e = (Throwable) obj;
                    // Unlocks with a null owner whatever the cause, including a normal completion
                    // where the Throwable is null. Mutex.unlock throws IllegalStateException when
                    // the mutex is not locked.
                    mutex.unlock(null);
                    return unit;
                }
            case 3:
                {
                    ChannelSource chan = (ChannelSource) target;
                    Throwable e = (Throwable) obj;
                    // A null cause means normal completion and leaves the channel untouched.
                    if (e != null) {
                        CancellationException cancel;
                        if (e instanceof CancellationException) {
                            cancel = (CancellationException) e;
                        } else {
                            cancel = null;
                        }
                        // Any other error is wrapped in a CancellationException that keeps it as
                        // the cause. The fallback message Channel was cancelled is used only when
                        // the error has no message of its own.
                        if (cancel == null) {
                            String message = e.getMessage();
                            cancel = kotlinx.coroutines.ExceptionsKt.CancellationException(message == null ? "Channel was cancelled" : message, e);
                        }
                        // closeToken acts as a closed-once flag: only the first failure is
                        // recorded and closes the channel, and later failures are dropped.
                        if (chan.closeToken == null) {
                            chan.closeToken = new io.ktor.utils.io.CloseToken(cancel);
                            chan.channel.close();
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    io.ktor.network.sockets.j_2 socket = (io.ktor.network.sockets.j_2) target;
                    Throwable e = (Throwable) obj;
                    socket.H();
                    return unit;
                }
            case 5:
                {
                    io.ktor.utils.io.ByteReadChannel channel = (io.ktor.utils.io.ByteReadChannel) target;
                    Throwable e = (Throwable) obj;
                    // Only a failure cancels the read channel. A normal completion leaves it
                    // readable.
                    if (e != null) {
                        channel.cancel(e);
                    }
                    return unit;
                }
            case 6:
                {
                    ChannelPair pair = (ChannelPair) target;
                    Throwable e = (Throwable) obj;
                    // On failure the writer side is closed before the reader side is cancelled,
                    // both with the same cause. A null cause does neither.
                    if (e != null) {
                        pair.writer.closeWith(e);
                    }
                    if (e != null) {
                        pair.reader.cancelWith(e);
                    }
                    return unit;
                }
            case 7:
                // Formats one element of a collection's string form. An element that is the
                // collection itself prints as (this Collection) instead of recursing forever;
                // anything else goes through String.valueOf, so null prints as null.
                return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            case 8:
                {
                    ChannelEntry table = (ChannelEntry) target;
                    String s = (String) obj;
                    s.getClass();
                    // Returns whatever the entries map holds for the key, cast to String, so a
                    // value of any other type throws ClassCastException.
                    return (String) ((Map) table.entries).get(s);
                }
            case 9:
                {
                    kotlinx.serialization.json.JsonObject source = (kotlinx.serialization.json.JsonObject) target;
                    String s = (String) obj;
                    s.getClass();
                    // The tag lookup on the JSON object is delegated to TrackTags. A null name
                    // fails at getClass before the lookup runs.
                    return TrackTags.tag(source, s);
                }
            case 10:
                {
                    io.ktor.network.sockets.j_2 socket = (io.ktor.network.sockets.k_2) target;
                    Throwable e = (Throwable) obj;
                    socket.close();
                    return unit;
                }
            case 11:
                {
                    AppModule[] modules = (AppModule[]) target;
                    ModuleConfig config = (ModuleConfig) obj;
                    config.getClass();
                    Collection installed = config.modules;
                    installed.getClass();
                    // Arrays.asList wraps the array without copying it. addAll then appends each
                    // module, in array order, to the config's module collection.
                    List list = Arrays.asList(modules);
                    list.getClass();
                    installed.addAll(list);
                    return unit;
                }
            case 12:
                {
                    ShutdownHook hook = (ShutdownHook) target;
                    ((ServerEvent) obj).getClass();
                    try {
                        // removeShutdownHook returns false without throwing when the hook was
                        // never registered, so only the shutting-down case needs a catch.
                        Runtime.getRuntime().removeShutdownHook(hook);
                    } catch (IllegalStateException e) {
                        // The VM is already shutting down.
                    }
                    return unit;
                }
            case 13:
                {
                    KeyCollector collector = (KeyCollector) target;
                    String s = (String) obj;
                    s.getClass();
                    // Each call adds exactly one key to the collector's key collection.
                    collector.keys.add(s);
                    return unit;
                }
            case 14:
                {
                    Set set = (LinkedHashSet) target;
                    String s = (String) obj;
                    s.getClass();
                    // LinkedHashSet keeps first-insertion order and ignores a key that is already
                    // present.
                    set.add(s);
                    return unit;
                }
            case 15:
                {
                    BaseQuery query = (BaseQuery) target;
                    Row row = (Row) obj;
                    row.getClass();
                    ArrayList list = new ArrayList<>();
                    // Maps every remaining row through the query's mapper, in cursor order. An
                    // empty cursor yields a result holding an empty list.
                    while (Boolean.valueOf(row.cursor.moveToNext())) {
                        list.add(((Function1) query.getMapper()).invoke(row));
                    }
                    return new QueryResult(list);
                }
            case 16:
                {
                    BaseQuery query = (BaseQuery) target;
                    Row row = (Row) obj;
                    row.getClass();
                    Cursor cursor = row.cursor;
                    QueryResult result;
                    // Zero rows gives a result holding null rather than failing.
                    if (!Boolean.valueOf(cursor.moveToNext())) {
                        result = new QueryResult(null);
                    } else {
                        Object value = ((Function1) query.getMapper()).invoke(row);
                        // A second moveToNext tells exactly one row, which is returned, apart from
                        // several rows.
                        if (!Boolean.valueOf(cursor.moveToNext())) {
                            result = new QueryResult(value);
                        } else {
                            // The several-rows branch builds a message naming the query and
                            // returns null instead of a QueryResult.
                            j1.n_2.j("ResultSet returned more than 1 row for " + query);
                            result = null;
                        }
                    }
                    return result;
                }
            case 17:
                {
                    Map headers = (Map) target;
                    HttpRequestBuilder builder = (HttpRequestBuilder) obj;
                    builder.getClass();
                    // User-Agent goes in first, then every header from the map in the map's
                    // iteration order.
                    UtilsKt.header(builder, "User-Agent", "Zap/0.1.0");
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        UtilsKt.header(builder, (String) entry.getKey(), (String) entry.getValue());
                    }
                    return unit;
                }
            case 18:
                {
                    HttpClientEngineBase engine = (HttpClientEngineBase) target;
                    Throwable e = (Throwable) obj;
                    // The shared per-engine counter is decremented on every completion. While it
                    // stays positive nothing happens; only the call that brings it to zero or
                    // below shuts the engine down.
                    if (ClientRefs.users.decrementAndGet(engine) <= 0) {
                        // A normal completion closes the engine. A failure cancels the engine's
                        // coroutine scope instead.
                        if (e == null) {
                            engine.close();
                        } else {
                            CancellationException cancel;
                            if (e instanceof CancellationException) {
                                cancel = (CancellationException) e;
                            } else {
                                cancel = null;
                            }
                            // A CancellationException is reused as is. Any other error is wrapped
                            // with the message Client scope is canceled and kept as the cause.
                            kotlinx.coroutines.CoroutineScopeKt.cancel(engine, cancel == null ? kotlinx.coroutines.ExceptionsKt.CancellationException("Client scope is canceled", e) : cancel);
                        }
                    }
                    return unit;
                }
            case 19:
                {
                    Plugin plugin = (Plugin) target;
                    MediaSource source = (MediaSource) obj;
                    source.getClass();
                    // The installed-plugin registry is created on first use under the plugin-list
                    // key and reused afterwards, so every plugin installed on this source shares
                    // one registry.
                    Attributes registry = (Attributes) source.attributes.computeIfAbsent(HttpClientPluginKt.getPLUGIN_INSTALLED_LIST(), new Factories(16));
                    Object config = ((LinkedHashMap) source.config.pluginConfigs).get(plugin.getKey());
                    // Throws NullPointerException when no configuration block was registered under
                    // this plugin's key.
                    config.getClass();
                    Object prepared = plugin.prepare((Function1) config);
                    plugin.install(prepared, source);
                    // The prepared plugin is recorded only after install returns, so a plugin
                    // whose install throws is not listed as installed.
                    registry.put(plugin.getKey(), prepared);
                    return unit;
                }
            case 20:
                {
                    int intValue = (Integer) obj;
                    // Describes element i by its name and its descriptor's serial name. For
                    // example, an element named id with a kotlin.Long descriptor gives id:
                    // kotlin.Long.
                    return ((kotlinx.serialization.descriptors.SerialDescriptor) target).getElementName(intValue) + ": " + ((kotlinx.serialization.descriptors.SerialDescriptor) target).getElementDescriptor(intValue).getSerialName();
                }
            case 21:
                {
                    MultiChannelHandler handler = (MultiChannelHandler) target;
                    // Registers a GET route whose trailing {path...} segment captures all
                    // remaining path segments, alongside the box, kind and id parameters.
                    RoutingBuilderKt.get((Route) obj, "/m/{box}/{kind}/{id}/{path...}", new MediaRouteHandler(handler));
                    return unit;
                }
            case 22:
                {
                    PeerManager manager = (PeerManager) target;
                    Route route = (Route) obj;
                    Set allowedKinds = PeerManager.allowedKinds;
                    manager.getClass();
                    // Eight peer endpoints share one manager. The three PeerRequestHandler routes
                    // differ only in the number passed with it: 2 on easy/pair, 0 on info and 1 on
                    // file.
                    RoutingBuilderKt.post(route, "/peer/v1/join", new JoinHandler(manager));
                    RoutingBuilderKt.get(route, "/peer/v1/join/{req}", new JoinStatusHandler(manager));
                    RoutingBuilderKt.post(route, "/peer/v1/easy/pair", new PeerRequestHandler(manager, 2));
                    RoutingBuilderKt.get(route, "/peer/v1/info", new PeerRequestHandler(manager, 0));
                    RoutingBuilderKt.post(route, "/peer/v1/hello", new HelloHandler(manager));
                    RoutingBuilderKt.post(route, "/peer/v1/confirm", new ConfirmHandler(manager));
                    RoutingBuilderKt.post(route, "/peer/v1/call", new CallHandler(manager));
                    RoutingBuilderKt.post(route, "/peer/v1/file", new PeerRequestHandler(manager, 1));
                    return unit;
                }
            case 23:
                {
                    Function1 mapper = (Function1) target;
                    StatementBinder binder = (StatementBinder) obj;
                    binder.getClass();
                    // Passes the wrapped function to the binder's execute and returns that result
                    // unchanged.
                    return binder.execute(mapper);
                }
            case 24:
                {
                    ProfileStore store = (ProfileStore) target;
                    AppDatabase database = store.database;
                    TransactionWithoutReturn transaction = (TransactionWithoutReturn) obj;
                    List patterns = ProfileStore.settingPatterns;
                    transaction.getClass();
                    // When profile 1 is already active, the whole branch is skipped and nothing is
                    // copied or deleted.
                    long profileId = store.activeProfileId();
                    // Stash the live tables under the active profile before switching to profile 1.
                    if (profileId != 1L) {
                        store.setActiveProfileId(profileId);
                        // Each live table is copied into its p_ counterpart, tagged with the
                        // active profile id. INSERT OR REPLACE lets a row that collides on a
                        // unique key overwrite the copy stashed earlier for that profile.
                        AppQueries favoriteCopy = database.queries;
                        ((StatementRunner) favoriteCopy.delegate)
                                .execute(-1417291999,
                                "INSERT OR REPLACE INTO p_favorite (profile_id, key, added_at) SELECT CAST(? AS INTEGER), key, added_at FROM favorite",
                                new KeyedQueryBinder(profileId, 19));
                        // Every execute in this branch is followed by a notifyQueries call
                        // carrying the same identifier, so listeners on that statement learn the
                        // table changed.
                        favoriteCopy.notifyQueries(-1417291999, new TableQueries(2));
                        AppQueries progressCopy = database.queries;
                        ((StatementRunner) progressCopy.delegate)
                                .execute(534811683,
                                "INSERT OR REPLACE INTO p_watch_progress (profile_id, key, series_key, position_ms, duration_ms, watched, updated_at)\nSELECT CAST(? AS INTEGER), key, series_key, position_ms, duration_ms, watched, updated_at FROM watch_progress",
                                new KeyedQueryBinder(profileId, 15));
                        progressCopy.notifyQueries(534811683, new StatementDispatcher(18));
                        AppQueries recentCopy = database.queries;
                        ((StatementRunner) recentCopy.delegate)
                                .execute(-580248111,
                                "INSERT OR REPLACE INTO p_recent_channel (profile_id, channel_key, played_at)\nSELECT CAST(? AS INTEGER), channel_key, played_at FROM recent_channel",
                                new KeyedQueryBinder(profileId, 16));
                        recentCopy.notifyQueries(-580248111, new StatementDispatcher(20));
                        AppQueries ratingViewCopy = database.queries;
                        ((StatementRunner) ratingViewCopy.delegate)
                                .execute(1806521627,
                                "INSERT OR REPLACE INTO p_rating_view (profile_id, key, kind, title, subtitle, poster, tag_set, local_key, context, played_ms,\n    finished, ask, seen_at)\nSELECT CAST(? AS INTEGER), key, kind, title, subtitle, poster, tag_set, local_key, context, played_ms, finished, ask,\n    seen_at FROM rating_view",
                                new KeyedQueryBinder(profileId, 18));
                        ratingViewCopy.notifyQueries(1806521627, new StatementDispatcher(24));
                        AppQueries ratingMineCopy = database.queries;
                        ((StatementRunner) ratingMineCopy.delegate)
                                .execute(-296157196,
                                "INSERT OR REPLACE INTO p_rating_mine (profile_id, key, kind, title, stars, tags, comment, spoiler, comment_state, updated_at)\nSELECT CAST(? AS INTEGER), key, kind, title, stars, tags, comment, spoiler, comment_state, updated_at FROM rating_mine",
                                new KeyedQueryBinder(profileId, 20));
                        ratingMineCopy.notifyQueries(-296157196, new TableQueries(3));
                        // Only settings whose keys match a LIKE pattern in settingPatterns are
                        // stashed. A key matching two patterns is copied twice, and the second
                        // copy replaces the first.
                        for (String s : (List<String>) patterns) {
                            AppQueries settingCopy = database.queries;
                            settingCopy.getClass();
                            s.getClass();
                            ((StatementRunner) settingCopy.delegate)
                                    .execute(-1324446183,
                                    "INSERT OR REPLACE INTO p_setting (profile_id, key, value) SELECT CAST(? AS INTEGER), key, value FROM setting WHERE key LIKE ?",
                                    new ProfileSettingBinder(profileId, s, 11));
                            settingCopy.notifyQueries(-1324446183, new TableQueries(20));
                        }
                        // Deletion runs only after every copy above, so the live rows are already
                        // stashed when they are removed. Reversing the order would lose them.
                        AppQueries favoriteDelete = database.queries;
                        ((StatementRunner) favoriteDelete.delegate).execute(1260484681, "DELETE FROM favorite", null);
                        favoriteDelete.notifyQueries(1260484681, new TableQueries(26));
                        AppQueries progressDelete = database.queries;
                        ((StatementRunner) progressDelete.delegate).execute(1240451168, "DELETE FROM watch_progress", null);
                        progressDelete.notifyQueries(1240451168, new StatementDispatcher(19));
                        AppQueries recentDelete = database.queries;
                        ((StatementRunner) recentDelete.delegate).execute(17714601, "DELETE FROM recent_channel", null);
                        recentDelete.notifyQueries(17714601, new StatementDispatcher(23));
                        AppQueries ratingViewDelete = database.queries;
                        ((StatementRunner) ratingViewDelete.delegate).execute(-1830466493, "DELETE FROM rating_view", null);
                        ratingViewDelete.notifyQueries(-1830466493, new TableQueries(0));
                        AppQueries ratingMineDelete = database.queries;
                        ((StatementRunner) ratingMineDelete.delegate).execute(-1913347812, "DELETE FROM rating_mine", null);
                        ratingMineDelete.notifyQueries(-1913347812, new IptvBindings(27));
                        // Only settings matching the patterns are cleared; all other settings stay
                        // in place.
                        for (String s : (List<String>) patterns) {
                            AppQueries settingDelete = database.queries;
                            settingDelete.getClass();
                            s.getClass();
                            ((StatementRunner) settingDelete.delegate).execute(-1630229020, "DELETE FROM setting WHERE key LIKE ?", new KeyBinder(s, 4));
                            settingDelete.notifyQueries(-1630229020, new StatementDispatcher(13));
                        }
                        // The restores refill the emptied live tables from the p_ rows of
                        // whichever profile the binders passed here supply for the ? placeholder.
                        AppQueries favoriteRestore = database.queries;
                        ((StatementRunner) favoriteRestore.delegate)
                                .execute(1618440762,
                                "INSERT OR REPLACE INTO favorite (key, added_at) SELECT key, added_at FROM p_favorite WHERE profile_id = ?",
                                new StatementDispatcher(21));
                        favoriteRestore.notifyQueries(1618440762, new StatementDispatcher(22));
                        AppQueries progressRestore = database.queries;
                        ((StatementRunner) progressRestore.delegate)
                                .execute(355643882,
                                "INSERT OR REPLACE INTO watch_progress (key, series_key, position_ms, duration_ms, watched, updated_at)\nSELECT key, series_key, position_ms, duration_ms, watched, updated_at FROM p_watch_progress WHERE profile_id = ?",
                                new StatementDispatcher(25));
                        progressRestore.notifyQueries(355643882, new StatementDispatcher(26));
                        AppQueries recentRestore = database.queries;
                        ((StatementRunner) recentRestore.delegate)
                                .execute(510067032,
                                "INSERT OR REPLACE INTO recent_channel (channel_key, played_at) SELECT channel_key, played_at FROM p_recent_channel WHERE profile_id = ?",
                                new RowMapper(8));
                        recentRestore.notifyQueries(510067032, new RowMapper(14));
                        AppQueries ratingViewRestore = database.queries;
                        ((StatementRunner) ratingViewRestore.delegate)
                                .execute(-1432056332,
                                "INSERT OR REPLACE INTO rating_view (key, kind, title, subtitle, poster, tag_set, local_key, context, played_ms, finished, ask, seen_at)\nSELECT key, kind, title, subtitle, poster, tag_set, local_key, context, played_ms, finished, ask, seen_at\nFROM p_rating_view WHERE profile_id = ?",
                                new RowMapper(27));
                        ratingViewRestore.notifyQueries(-1432056332, new StatementDispatcher(4));
                        AppQueries ratingMineRestore = database.queries;
                        ((StatementRunner) ratingMineRestore.delegate)
                                .execute(-1555391731,
                                "INSERT OR REPLACE INTO rating_mine (key, kind, title, stars, tags, comment, spoiler, comment_state, updated_at)\nSELECT key, kind, title, stars, tags, comment, spoiler, comment_state, updated_at FROM p_rating_mine WHERE profile_id = ?",
                                new StatementDispatcher(28));
                        ratingMineRestore.notifyQueries(-1555391731, new StatementDispatcher(29));
                        // Unlike the copy and delete steps, the settings restore takes every
                        // p_setting row of that profile, with no LIKE filter.
                        AppQueries settingRestore = database.queries;
                        ((StatementRunner) settingRestore.delegate)
                                .execute(-1503613984,
                                "INSERT OR REPLACE INTO setting (key, value) SELECT key, value FROM p_setting WHERE profile_id = ?",
                                new IptvBindings(13));
                        settingRestore.notifyQueries(-1503613984, new IptvBindings(20));
                        // The active id and the profiles.active setting are both set to 1 only
                        // after the restore. Because the setting is written last, it overwrites
                        // any profiles.active value the restore brought in.
                        store.setActiveProfileId(1L);
                        database.queries.putSetting("profiles.active", String.valueOf(1L));
                    }
                    return unit;
                }
            case 25:
                {
                    Function0 source = (Function0) target;
                    obj.getClass();
                    // The argument only has to be non-null; the result comes entirely from the
                    // wrapped Function0.
                    return source.invoke();
                }
            case 26:
                // The argument is cast to Integer, so any other type throws ClassCastException
                // before the wrapped function runs.
                return ((Function1) target).invoke((Integer) obj);
            case 27:
                {
                    CharSequence sequence = (CharSequence) target;
                    IntRange span = (IntRange) obj;
                    span.getClass();
                    // Returns the characters in the inclusive range. For example, abcdef sliced by
                    // 1..3 gives bcd.
                    return kotlin.text.StringsKt.slice(sequence, span);
                }
            case 28:
                {
                    CompletableJob task = (CompletableJob) target;
                    Throwable e = (Throwable) obj;
                    // Completes the job whether the argument is a failure or null.
                    task.complete();
                    return unit;
                }
            default:
                {
                    CompletableJob job = (CompletableJob) target;
                    Throwable e = (Throwable) obj;
                    LogSink logger = EngineLog.LOGGER;
                    // A failure cancels the request job with an Engine failed
                    // CancellationException that carries the cause. A normal completion completes
                    // the job.
                    if (e != null) {
                        // Only the error path checks the trace level first. The completion message
                        // is passed to trace without that check.
                        if (LogLevels.isTraceEnabled(logger)) {
                            logger.traceError("Cancelling request because engine Job failed with error", e);
                        }
                        job.cancel(kotlinx.coroutines.ExceptionsKt.CancellationException("Engine failed", e));
                    } else {
                        logger.trace("Cancelling request because engine Job completed");
                        job.complete();
                    }
                    return unit;
                }
        }
    }
}
