/*
 * Moves settings, sources, profiles, slots, visibility, podcasts and per-profile data between
 * devices as keyed sync items. collectChanges reads a page of sync_item rows for a peer.
 * applyPending takes incoming WireItems through a PlaylistImporter transaction, then an optional
 * pass over pending rows, then the applier and remover callbacks. applyChange writes one item into
 * the local table for its scope, translating keys through a SettingsLookup built from the source
 * list, and returns false when an item cannot be mapped or parsed. The visibilityChanged flag is
 * set by applyChange and consumed by applyPending, which then recomputes the hidden flags.
 */
package app.sync;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import app.license.DataException;
import app.license.DeleteProfileAction;
import app.license.DeviceRecord;
import app.license.DownloadGroupLambda;
import app.license.HomeLoader;
import app.license.SourceContext;
import app.license.TextResolver;
import app.sync.tasks.ContentFilter;
import app.sync.tasks.TaskDispatcher;

import d3.SettingDefaults;

import app.model.Podcast;

import app.iptv.SourceRefresher;

import app.store.AppQueries;
import app.store.ChannelSlot;
import app.store.StatementWriter;
import app.store.KeyBinder;
import app.store.KeyCounter;
import app.store.TimestampBinder;
import app.store.SettingQuery;
import app.store.PairBinder;
import app.store.Profile;
import app.store.TvSourceQuery;
import app.store.TableQueries;
import app.store.RowWriter;
import app.store.RowMapper;
import app.store.ChannelSearchBinder;
import app.store.StatementBinder2;
import app.store.SourceRow;
import app.store.MultiCallback;
import app.store.SyncChangesQuery;
import app.store.SyncItem;
import app.store.StatementDispatcher;
import app.store.ParamBinder;

import app.data.AppDatabase;

import i7.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import l6.n_2;
import l6.o_2;
import l6.p_2;

import app.xtream.sync.PlaylistImporter;

import p.CodecFactory;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import app.profiles.ProfileStore;

import s9.PodcastRefresher;

import u4.ApplyPendingLambda;

import v1.SettingsLookup;

import kotlin.text.StringsKt;

import w9.ConfigOptions;
import kotlinx.serialization.KSerializer;

/**
 * Every collaborator is fixed at construction. The only state that changes afterwards is
 * visibilityChanged, so one instance carries that flag from the applyChange calls of a batch to
 * the end of applyPending.
 */
public final class SettingsSync {
    public final AppDatabase database;
    /**
     * Invoked wherever a timestamp is needed: as the last argument of insertSource and as
     * created_at for new profiles. Its result is cast to Number, so it must return a numeric
     * value.
     */
    public final kotlin.jvm.functions.Function0 clock;
    /**
     * Supplies currentProfileId, which decides between the shared tables and the per-profile p_
     * tables. Its database is also used when a profile is deleted.
     */
    public final ProfileStore profiles;
    /**
     * Receives each winner collected by the import pass and the pending pass, one call per winner,
     * only after the transaction that collected it has returned.
     */
    public final DownloadGroupLambda applier;
    /**
     * Receives each loser key, after all winners of the same pass have gone to applier.
     */
    public final DownloadGroupLambda remover;
    /**
     * Its d() runs once per applyPending call when the podcast flag was raised, however many
     * podcast items the batch held.
     */
    public final HomeLoader notifier;
    /** Set when a visibility item was applied; applyPending then recomputes the hidden flags. */
    private boolean visibilityChanged;
    /**
     * Parses the JSON values of source, profile and progress items and decodes DeviceRecord values
     * for pod items.
     */
    public final Json json = CodecFactory.createJson(new ConfigOptions(3));
    /**
     * The pod branch writes through this context's store and hydrator instead of database and
     * clock.
     */
    public final SourceContext helper;
    /**
     * Holds the scope names that applyChange switches on, plus the three per-profile prefixes that
     * basePrefix recognises.
     */
    public static final List syncPrefixes;
    /**
     * Built once when the class loads; see the static block.
     */
    public static final ArrayList excludedKeys;

    /**
     * database and idGenerator are stored and also handed to a new SourceContext, which the pod
     * branch of applyChange uses.
     */
    public SettingsSync(AppDatabase appDatabase, kotlin.jvm.functions.Function0 idGenerator, ProfileStore profileStore, DownloadGroupLambda downloadGroupLambda1, DownloadGroupLambda downloadGroupLambda2, HomeLoader homeLoader) {
        this.database = appDatabase;
        this.clock = idGenerator;
        this.profiles = profileStore;
        this.applier = downloadGroupLambda1;
        this.remover = downloadGroupLambda2;
        this.notifier = homeLoader;
        this.helper = new SourceContext(appDatabase, idGenerator);
    }

    static {
        // Thirteen entries: the single scopes and the easy command scopes, plus fav/, prog/ and
        // pset/, which are followed by a profile key in real scopes.
        List list = o_2.m0(new String[]{"profile", "source", "set", "slot", "vis", "pod", "fav/", "prog/", "pset/", "easy", "easyplan", "easycmd", "easynow"});
        syncPrefixes = list;
        // Starts from SettingDefaults.localKeys, with "adult.show" and "teletext.own" added
        // through n_2.T0.
        ArrayList localKeys = n_2.T0(n_2.T0(SettingDefaults.localKeys, "adult.show"), "teletext.own");
        Iterable uiKeys = SettingDefaults.uiKeys;
        ArrayList syncedUiKeys = new ArrayList<>();
        for (Object o : uiKeys) {
            String str = (String) o;
            // Every uiKey except these four goes into syncedUiKeys, so these four stay out of the
            // excludedKeys build below.
            if (!l6.i_2.v0(new String[]{"ui.scale", "ui.settleMs", "ui.language", "subtitles.language"}).contains(str)) {
                syncedUiKeys.add(o);
            }
        }
        // Combines the local keys with syncedUiKeys and "peer.relayOff" to give the final
        // excludedKeys list.
        excludedKeys = n_2.T0(n_2.S0(localKeys, syncedUiKeys), "peer.relayOff");
    }

    /**
     * Calls SyncChangesQuery with since and 501, narrows the result to a page, keeps the page
     * items whose scope passes filter, and maps each kept SyncItem to a WireItem. The cursor comes
     * from the unfiltered page, so items that filter drops are still stepped over and will not
     * come back on the next call.
     */
    public static SyncSnapshot collectChanges(SettingsSync settingsSync, long since, kotlin.jvm.functions.Function1 filter) {
        AppQueries queries = settingsSync.database.queries;
        // One row more than a page tells whether more changes follow.
        List fetched = new SyncChangesQuery(queries, since, 1L + 500, new app.store.QueryCallbacks(3)).x0();
        List page = n_2.b1(500, fetched);
        ArrayList arrayList = new ArrayList<>();
        Iterator it = page.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            SyncItem syncItem = (SyncItem) next;
            // A null filter keeps every item. The filter sees only the scope, never the key or
            // value.
            if (filter != null && !(Boolean) filter.invoke(syncItem.scope)) {
                continue;
            }
            arrayList.add(next);
        }
        ArrayList mappedItems = new ArrayList<>(p_2.s0(arrayList, 10));
        for (SyncItem syncItem : (ArrayList<SyncItem>) arrayList) {
            // WireItem takes stamp, scope, key, value and origin in that order. seq and pending
            // stay behind, and seq only feeds the cursor.
            mappedItems.add(new WireItem(syncItem.stamp, syncItem.scope, syncItem.key, syncItem.value, syncItem.origin));
        }
        SyncItem lastItem = (SyncItem) n_2.N0(page);
        // When the page gives no last item, the cursor stays at since, so the caller asks again
        // from the same point.
        long nextSince = lastItem != null ? lastItem.seq : since;
        // Compares the full fetch with 500, not the page. With 501 rows fetched hasMore is true;
        // with exactly 500 it is false.
        boolean hasMore = fetched.size() > 500;
        return new SyncSnapshot(mappedItems, nextSince, hasMore);
    }

    /**
     * Returns sent.element. The applier and remover callbacks and podcast refresh run outside the
     * call that does the import.
     */
    public final int applyPending(List cloudChanges) {
        // sent, winners, loserKeys and podcastAddedOrRemoved are shared with PlaylistImporter.
        // Whatever it leaves in them is read only after the first transaction call returns, so no
        // callback runs inside that transaction.
        IntRef sent = new IntRef();
        ArrayList winners = new ArrayList<>();
        ArrayList loserKeys = new ArrayList<>();
        BooleanRef podcastAddedOrRemoved = new BooleanRef();
        PlaylistImporter importer = new PlaylistImporter(this, cloudChanges, winners, loserKeys, podcastAddedOrRemoved, sent);
        this.database.transaction(false, (kotlin.jvm.functions.Function1) importer);
        // The loop only looks for a profile or source item in the incoming batch. Every path that
        // reaches its end breaks, so the pending rows are re-run through ApplyPendingLambda at
        // most once per call, and only when sent.element is positive.
        if (sent.element > 0 && !cloudChanges.isEmpty()) {
            for (WireItem wireItem : (List<WireItem>) cloudChanges) {
                if (!a7.k_2.b(wireItem.path, "profile") && !a7.k_2.b(wireItem.path, "source")) {
                    continue;
                }
                c9.a_2 transacter = this.database.queries;
                String[] tables = {"sync_item"};
                s2.g_2 driver = (s2.g_2) transacter.j;
                // Reads every sync_item row with pending = 1, not only the rows from this batch.
                List allSyncItems = new app.db.ParameterizedQuery(874290339, tables, driver, "syncPendingItems",
                        "SELECT sync_item.scope, sync_item.key, sync_item.value, sync_item.stamp, sync_item.origin, sync_item.seq, sync_item.pending FROM sync_item WHERE pending = 1",
                        new RowMapper(26)).x0();
                // With no pending rows, the pass ends without a second transaction, and the import
                // winners below are still applied.
                if (allSyncItems.isEmpty()) {
                    break;
                }
                ArrayList finalWinners = new ArrayList<>();
                ArrayList finalLoserKeys = new ArrayList<>();
                // ApplyPendingLambda runs in its own transaction, separate from the import, and
                // fills only its own winner and loser lists. It is not handed sent.
                this.database.transaction(false, new ApplyPendingLambda(allSyncItems, this, finalWinners, finalLoserKeys));
                // Winners from the pending pass go to applier and remover before the winners of
                // the import pass below. Both run only after the transaction call has returned.
                for (Object winner : finalWinners) {
                    this.applier.a(winner);
                }
                for (Object loser : finalLoserKeys) {
                    this.remover.a(loser);
                }
                break;
            }
        }
        // Within each pass, every winner goes to applier before any loser key goes to remover.
        for (Object winner : winners) {
            this.applier.a(winner);
        }
        for (Object loser : loserKeys) {
            this.remover.a(loser);
        }
        // An applied visibility item changes the hidden flags.
        if (visibilityChanged) {
            // The flag is reset before the recompute runs, so if that transaction throws, the flag
            // is already false.
            visibilityChanged = false;
            // TaskDispatcher gets a TextResolver and a ContentFilter over the same database and
            // runs in its own transaction.
            this.database.transaction(false, new TaskDispatcher(3, new TextResolver(this.database), new ContentFilter(this.database)));
        }
        if (podcastAddedOrRemoved.element) {
            // The podcast flag comes only from the import pass, because ApplyPendingLambda is not
            // handed it.
            this.notifier.d();
        }
        // The count reflects only what PlaylistImporter left in sent; the pending pass cannot
        // change it.
        return sent.element;
    }

    /**
     * Dispatches on wireItem.path. For most scopes a null value means delete, and the deletion is
     * done here. For sources, the deletion is only recorded in removedSourceIds. It returns false
     * when an item cannot be mapped, parsed or accepted, and true otherwise. Any throwable,
     * including JSON parse errors, is rethrown unchanged through sneakyThrow.
     */
    public final boolean applyChange(WireItem wireItem, ArrayList addedSourceIds, ArrayList removedSourceIds) {
        try {
            ProfileStore profileStore = this.profiles;
            AppDatabase storeDatabase = profileStore.database;
            // Rebuilt from selectSources on every call, so each item is mapped against the source
            // rows present at that moment.
            SettingsLookup lookup = buildLookup();
            String value = wireItem.value;
            // In this method wireItem.kind holds the item key and wireItem.path holds its scope.
            String key = wireItem.kind;
            String scope = wireItem.path;
            switch (scope) {
                case "source": {
                    // Looks up the local source id whose computed sourceKey matches the item key.
                    Long knownId = (Long) ((Map) lookup.sourceIds).get(key);
                    // A deletion only adds the id to removedSourceIds and leaves the row to the
                    // caller. An unknown key counts as done.
                    if (value == null) {
                        if (knownId != null) {
                            removedSourceIds.add(Long.valueOf(knownId.longValue()));
                            return true;
                        }
                        return true;
                    }
                    // Throws when the value is not a JSON object. The throw reaches the outer
                    // catch, so the caller sees the exception instead of false.
                    JsonObject fields = JsonElementKt.getJsonObject(this.json.parseToJsonElement(value));
                    String kind = stringField(fields, "kind");
                    if (kind == null) {
                        return false;
                    }
                    String url = stringField(fields, "url");
                    // The kind, url and user fields must reproduce the item's own key through
                    // PeerUtils.sourceKey. A mismatch rejects the item, so a key always names the
                    // same source on both sides.
                    if (url == null || !PeerUtils.sourceKey(kind, url, stringField(fields, "user")).equals(key)) {
                        return false;
                    }
                    long sourceId;
                    if (knownId != null) {
                        sourceId = knownId;
                    } else {
                        AppQueries queries = this.database.queries;
                        String givenName = stringField(fields, "name");
                        // A missing name falls back to url, both on insert and in the full update
                        // below.
                        String insertName = givenName == null ? url : givenName;
                        queries.insertSource(insertName, kind, url, stringField(fields, "user"), stringField(fields, "password"),
                                stringField(fields, "epg"), stringField(fields, "agent"), ((Number) this.clock.invoke()).longValue());
                        Number insertedId = (Number) this.database.queries.lastInsertRowId().y0();
                        // Only newly inserted ids are reported in addedSourceIds. An existing
                        // source that gets updated is not reported.
                        addedSourceIds.add(Long.valueOf(insertedId.longValue()));
                        sourceId = insertedId.longValue();
                    }
                    // The update runs for new and existing rows alike. It replaces name, kind,
                    // url, username, password, epg_url and user_agent from the item, and absent
                    // string fields are bound as null.
                    c9.a_2 transacter = this.database.queries;
                    String name = stringField(fields, "name");
                    String sourceName = name == null ? url : name;
                    String user = stringField(fields, "user");
                    String password = stringField(fields, "password");
                    String epg = stringField(fields, "epg");
                    String agent = stringField(fields, "agent");
                    ((s2.g_2) transacter.j)
                            .b(-1454091325,
                            "UPDATE source SET name = ?, kind = ?, url = ?, username = ?, password = ?, epg_url = ?, user_agent = ?\nWHERE id = ?",
                            new StatementBinder2(sourceName, kind, url, user, password, epg, agent, sourceId, 1));
                    transacter.C0(-1454091325, new StatementDispatcher(5));
                    c9.a_2 enabledTransacter = this.database.queries;
                    boolean disabled = false;
                    // A flag text other than true or false, in any case, maps to null before the
                    // comparison with Boolean.FALSE. For example, "on": "False" gives enabled 0; a
                    // missing "on" or "on": "yes" gives enabled 1.
                    JsonElement enabledElement = fields.get("on");
                    if (enabledElement != null) {
                        String flag = JsonElementKt.getJsonPrimitive(enabledElement).getContent();
                        disabled = a7.k_2.b(flag.equalsIgnoreCase("true") ? Boolean.TRUE
                                : flag.equalsIgnoreCase("false") ? Boolean.FALSE : null, Boolean.FALSE);
                    }
                    long enabled = !disabled ? 1L : 0L;
                    ((s2.g_2) enabledTransacter.j)
                            .b(8520547, "UPDATE source SET enabled = ? WHERE id = ?",
                            new TimestampBinder(1, enabled, sourceId));
                    enabledTransacter.C0(8520547, new RowMapper(16));
                    return true;
                }
                // The four easy scopes share one behaviour. A null value deletes the easy row for
                // this scope and key; any other value goes to upsertEasy with the item's
                // timestamp.
                case "easycmd": {
                    if (value == null) {
                        c9.a_2 transacter = this.database.queries;
                        ((s2.g_2) transacter.j).b(-534716020, "DELETE FROM easy WHERE scope = ? AND key = ?", new ChannelSearchBinder(2, scope, key));
                        transacter.C0(-534716020, new StatementDispatcher(1));
                        return true;
                    }
                    this.database.queries.upsertEasy(wireItem.path, wireItem.kind, value, wireItem.timestamp);
                    return true;
                }
                case "easynow": {
                    if (value == null) {
                        c9.a_2 transacter = this.database.queries;
                        ((s2.g_2) transacter.j).b(-534716020, "DELETE FROM easy WHERE scope = ? AND key = ?", new ChannelSearchBinder(2, scope, key));
                        transacter.C0(-534716020, new StatementDispatcher(1));
                        return true;
                    }
                    this.database.queries.upsertEasy(wireItem.path, wireItem.kind, value, wireItem.timestamp);
                    return true;
                }
                case "easyplan": {
                    if (value == null) {
                        c9.a_2 transacter = this.database.queries;
                        ((s2.g_2) transacter.j).b(-534716020, "DELETE FROM easy WHERE scope = ? AND key = ?", new ChannelSearchBinder(2, scope, key));
                        transacter.C0(-534716020, new StatementDispatcher(1));
                        return true;
                    }
                    this.database.queries.upsertEasy(wireItem.path, wireItem.kind, value, wireItem.timestamp);
                    return true;
                }
                case "easy": {
                    if (value == null) {
                        c9.a_2 transacter = this.database.queries;
                        ((s2.g_2) transacter.j).b(-534716020, "DELETE FROM easy WHERE scope = ? AND key = ?", new ChannelSearchBinder(2, scope, key));
                        transacter.C0(-534716020, new StatementDispatcher(1));
                        return true;
                    }
                    this.database.queries.upsertEasy(wireItem.path, wireItem.kind, value, wireItem.timestamp);
                    return true;
                }
                case "profile": {
                    // Resolves the item key through findProfileId, where "std" is profile 1 and
                    // other keys are matched by profileKey.
                    Long knownId = findProfileId(key);
                    // Profile 1 and unknown keys return true without change, so the default
                    // profile is never removed by sync.
                    if (value == null) {
                        if (knownId != null && knownId.longValue() != 1L) {
                            long current = profileStore.currentProfileId();
                            // When the profile to delete is the current one, the current selection
                            // is cleared first. The store must still hold row 1 through
                            // TvSourceQuery, or a DataException is thrown, before MultiCallback
                            // runs on the store database.
                            if (knownId.longValue() == current) {
                                profileStore.clearCurrent();
                                AppQueries storeQueries = storeDatabase.queries;
                                if (new TvSourceQuery(storeQueries, 1L, new TableQueries(24), 5).z0() == null) {
                                    throw new DataException(6, Messages.tr("Dieses Profil gibt es nicht mehr."), null);
                                }
                                storeDatabase.transaction(false, new MultiCallback(24, profileStore));
                            }
                            long profileId = knownId;
                            if (profileId == 1L) {
                                throw new DataException(6, Messages.tr("Das Standardprofil bleibt immer."), null);
                            }
                            // If the profile is still current after that step, deletion is refused
                            // with a DataException rather than removing the active profile.
                            if (profileId == profileStore.currentProfileId()) {
                                throw new DataException(6, Messages.tr("Wechsle erst zu einem anderen Profil."), null);
                            }
                            // The delete runs in its own store transaction through
                            // DeleteProfileAction.
                            storeDatabase.transaction(false, new DeleteProfileAction(profileStore, profileId, 2));
                            return true;
                        }
                        return true;
                    }
                    // An item with a value creates or updates a profile. Parse failures throw, as
                    // in the source branch.
                    JsonObject fields = JsonElementKt.getJsonObject(this.json.parseToJsonElement(value));
                    String name = stringField(fields, "name");
                    long profileId;
                    if (knownId != null) {
                        profileId = knownId;
                    } else {
                        // Profiles are capped at eight.
                        if (this.database.queries.selectProfiles().x0().size() >= 8) {
                            return false;
                        }
                        c9.a_2 transacter = this.database.queries;
                        // A name is required only when creating a profile. An existing profile can
                        // be updated by an item without one.
                        if (name == null) {
                            return false;
                        }
                        // A missing, null or non-numeric color gives 0. getLongOrNull returns null
                        // for text that is not a whole number, so "color": "red" inserts color 0.
                        JsonElement colorElement = fields.get("color");
                        long insertColor;
                        if (colorElement != null) {
                            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(colorElement);
                            Long parsed = null;
                            try {
                                parsed = JsonElementKt.getLongOrNull(primitive);
                            } catch (SerializationException ignored) {}
                            if (parsed != null) {
                                insertColor = parsed;
                            } else {
                                insertColor = 0L;
                            }
                        } else {
                            insertColor = 0L;
                        }
                        long createdAt = ((Number) this.clock.invoke()).longValue();
                        ((s2.g_2) transacter.j)
                                .b(569735953,
                                "INSERT INTO profile (name, color, position, created_at) VALUES (?, ?, (SELECT coalesce(max(position), 0) + 1 FROM profile), ?)",
                                new StatementWriter(name, insertColor, createdAt));
                        transacter.C0(569735953, new RowMapper(24));
                        profileId = ((Number) this.database.queries.lastInsertRowId().y0()).longValue();
                    }
                    // The name update also runs for existing profiles. name is null there when the
                    // item has no name field, and it is bound as is.
                    c9.a_2 nameTransacter = this.database.queries;
                    ((s2.g_2) nameTransacter.j)
                            .b(-2073422895, "UPDATE profile SET name = ? WHERE id = ?",
                            new PairBinder(name, profileId, 7));
                    nameTransacter.C0(-2073422895, new StatementDispatcher(8));
                    c9.a_2 colorTransacter = this.database.queries;
                    // The color defaults to 0 here as well, so an item without a numeric color
                    // sets an existing profile's color to 0.
                    long color = 0L;
                    JsonElement colorElement = fields.get("color");
                    if (colorElement != null) {
                        JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(colorElement);
                        Long parsed = null;
                        try {
                            parsed = JsonElementKt.getLongOrNull(primitive);
                        } catch (SerializationException ignored) {}
                        if (parsed != null) {
                            color = parsed;
                        }
                    }
                    ((s2.g_2) colorTransacter.j)
                            .b(138657501, "UPDATE profile SET color = ? WHERE id = ?",
                            new TimestampBinder(2, color, profileId));
                    colorTransacter.C0(138657501, new RowMapper(25));
                    c9.a_2 pinTransacter = this.database.queries;
                    // An absent pin or salt field binds null for that column.
                    String pin = stringField(fields, "pin");
                    String salt = stringField(fields, "salt");
                    ((s2.g_2) pinTransacter.j)
                            .b(764401551, "UPDATE profile SET pin_hash = ?, pin_salt = ? WHERE id = ?",
                            new ParamBinder(pin, salt, profileId));
                    pinTransacter.C0(764401551, new RowMapper(22));
                    return true;
                }
                case "pod": {
                    // A null value returns true with no local change; pod items never remove
                    // podcasts here.
                    if (value == null) {
                        return true;
                    }
                    Object decoded;
                    // Any throwable from decoding is turned into a Result failure, which becomes
                    // null below and rejects the item.
                    try {
                        decoded = (DeviceRecord) this.json.decodeFromString((KSerializer) DeviceRecord.Companion.serializer(), value);
                    } catch (Throwable e) {
                        decoded = kotlin.ResultKt.createFailure(e);
                    }
                    DeviceRecord podRecord = (DeviceRecord) (decoded instanceof kotlin.Result.Failure ? null : decoded);
                    if (podRecord == null) {
                        return false;
                    }
                    String url = podRecord.host;
                    // The key must equal podcastKey(host); otherwise the item is rejected.
                    if (!CodecFactory.podcastKey(url).equals(key)) {
                        return false;
                    }
                    SourceContext sourceContext = this.helper;
                    AppDatabase appDatabase = sourceContext.store;
                    if (!v9.x_2.b0(url, "http://", false) && !v9.x_2.b0(url, "https://", false)) {
                        return true;
                    }
                    String podcastUrl = podRecord.host;
                    Podcast podcast = new Podcast(podcastUrl, podRecord.path, podRecord.query, null, podRecord.fragment, null, null, null, null, false, null,
                            false, 3560);
                    AppQueries podcastQueries = appDatabase.queries;
                    String podcastKey = CodecFactory.podcastKey(podcastUrl);
                    // If a row already exists for this podcast key, the item counts as done and
                    // nothing is added.
                    if (new SettingQuery(podcastQueries, podcastKey, new RowMapper(20), 2).z0() != null) {
                        return true;
                    }
                    kotlin.jvm.functions.Function0 sourceClock = sourceContext.hydrator;
                    AppQueries sourceQueries = appDatabase.queries;
                    // Looks for the existing podcasts source through the TableQueries query. The
                    // source is created only when that query returns null.
                    Number existingSourceId = (Long) new SettingQuery(sourceQueries, new TableQueries(23)).z0();
                    long podcastSourceId;
                    if (existingSourceId != null) {
                        podcastSourceId = existingSourceId.longValue();
                    } else {
                        // The new source uses kind "podcasts", an empty url and a translated name.
                        // It is then marked refreshed at the current hydrator time with last_error
                        // cleared.
                        appDatabase.queries.insertSource(Messages.tr("Podcasts"), "podcasts", "", null, null, null, null,
                                ((Number) sourceClock.invoke()).longValue());
                        podcastSourceId = ((Number) appDatabase.queries.lastInsertRowId().y0()).longValue();
                        c9.a_2 transacter = appDatabase.queries;
                        // The hydrator result is cast to Long here, while the insert above casts
                        // it to Number.
                        Long refreshedAt = (Long) sourceClock.invoke();
                        ((s2.g_2) transacter.j)
                                .b(-1991068978,
                                "UPDATE source SET refreshed_at = ?, last_error = NULL WHERE id = ?",
                                new TimestampBinder(0, refreshedAt, podcastSourceId));
                        transacter.C0(-1991068978, new SourceRefresher(4));
                    }
                    // Adds the podcast under the found or created source, passing 0L as the fourth
                    // argument.
                    PodcastRefresher.addPodcast(appDatabase, sourceClock, podcastSourceId, 0L, podcast);
                    return true;
                }
                case "set": {
                    // The item key is translated through the lookup. An untranslatable key rejects
                    // the item before a delete or upsert can touch settings.
                    String settingKey = lookup.settingKey(key);
                    if (settingKey == null) {
                        return false;
                    }
                    if (value == null) {
                        this.database.queries.deleteSetting(settingKey);
                        return true;
                    }
                    this.database.queries.upsertSetting(settingKey, value);
                    return true;
                }
                case "slot": {
                    // Deleting by channel key needs no number, so a null value never fails.
                    if (value == null) {
                        this.database.queries.deleteSlot(key);
                        return true;
                    }
                    // A non-numeric value rejects the item. For value "7", every slot row numbered
                    // 7 that does not match the item's channel key is deleted. Then this channel's
                    // own row is deleted, and the channel is stored as slot 7, so no number keeps
                    // two channels.
                    Long parsedNumber = StringsKt.toLongOrNull(value);
                    if (parsedNumber != null) {
                        long slotNumber = parsedNumber;
                        Iterable slots = this.database.queries.selectSlots().x0();
                        ArrayList taken = new ArrayList<>();
                        for (Object next : slots) {
                            ChannelSlot channelSlot = (ChannelSlot) next;
                            if (channelSlot.number == slotNumber && !a7.k_2.b(channelSlot.channelKey, key)) {
                                taken.add(next);
                            }
                        }
                        for (ChannelSlot channelSlot : (ArrayList<ChannelSlot>) taken) {
                            this.database.queries.deleteSlot(channelSlot.channelKey);
                        }
                        this.database.queries.deleteSlot(key);
                        this.database.queries.upsertSlot(slotNumber, key);
                        return true;
                    }
                    return false;
                }
                case "vis": {
                    // An untranslatable key rejects the item without touching visibility or the
                    // flag.
                    String visibilityKey = lookup.visibilityKey(key);
                    if (visibilityKey == null) {
                        return false;
                    }
                    if (value == null) {
                        c9.a_2 transacter = this.database.queries;
                        ((s2.g_2) transacter.j).b(598299932, "DELETE FROM visibility WHERE key = ?", new KeyBinder(visibilityKey, 3));
                        transacter.C0(598299932, new StatementDispatcher(9));
                        // Both the delete and the insert set visibilityChanged, which makes
                        // applyPending recompute the hidden flags once at its end.
                        visibilityChanged = true;
                        return true;
                    }
                    c9.a_2 transacter = this.database.queries;
                    // The show value must be a whole number. Any other text returns false and
                    // leaves the flag unchanged.
                    Long parsedShow = StringsKt.toLongOrNull(value);
                    if (parsedShow != null) {
                        long show = parsedShow;
                        ((s2.g_2) transacter.j)
                                .b(-1836017182, "INSERT OR REPLACE INTO visibility (key, show) VALUES (?, ?)",
                                new PairBinder(visibilityKey, show, 6));
                        transacter.C0(-1836017182, new StatementDispatcher(6));
                        visibilityChanged = true;
                        return true;
                    }
                    return false;
                }
                default: {
                    // Per-profile scopes carry the profile key after their prefix.
                    String prefix = basePrefix(scope);
                    Long knownId = findProfileId(v9.p_2.w0(scope, prefix));
                    // An unknown profile key rejects the item.
                    if (knownId == null) {
                        return false;
                    }
                    long profileId = knownId;
                    // The current profile keeps its data in the shared tables.
                    boolean shared = profileId == profileStore.currentProfileId();
                    // A scope outside the three prefixes matches no case here and ends at the
                    // final return false.
                    switch (prefix) {
                        case "fav/": {
                            String localKey = lookup.localKey(key);
                            // Favorites need a translatable local key in both the shared and the
                            // per-profile tables.
                            if (localKey == null) {
                                return false;
                            }
                            if (value == null) {
                                if (shared) {
                                    c9.a_2 transacter = this.database.queries;
                                    ((s2.g_2) transacter.j).b(-382582785, "DELETE FROM favorite WHERE key = ?", new KeyBinder(localKey, 2));
                                    transacter.C0(-382582785, new RowMapper(28));
                                    return true;
                                }
                                c9.a_2 transacter = this.database.queries;
                                ((s2.g_2) transacter.j)
                                        .b(314664390, "DELETE FROM p_favorite WHERE profile_id = ? AND key = ?",
                                        new PairBinder(profileId, localKey, 9));
                                transacter.C0(314664390, new StatementDispatcher(12));
                                return true;
                            }
                            // The value is the added_at number. Non-numeric text rejects the item.
                            Long parsedAddedAt = StringsKt.toLongOrNull(value);
                            if (parsedAddedAt != null) {
                                long addedAt = parsedAddedAt;
                                if (shared) {
                                    c9.a_2 transacter = this.database.queries;
                                    ((s2.g_2) transacter.j)
                                            .b(1722648574, "INSERT OR REPLACE INTO favorite (key, added_at) VALUES (?, ?)",
                                            new PairBinder(localKey, addedAt, 5));
                                    transacter.C0(1722648574, new StatementDispatcher(0));
                                    return true;
                                }
                                c9.a_2 transacter = this.database.queries;
                                ((s2.g_2) transacter.j)
                                        .b(933506240,
                                        "INSERT OR REPLACE INTO p_favorite (profile_id, key, added_at) VALUES (?, ?, ?)",
                                        new StatementWriter(profileId, localKey, addedAt));
                                transacter.C0(933506240, new StatementDispatcher(11));
                                return true;
                            }
                            return false;
                        }
                        case "prog/": {
                            String localKey = lookup.localKey(key);
                            if (localKey == null) {
                                return false;
                            }
                            if (value == null) {
                                if (shared) {
                                    c9.a_2 transacter = this.database.queries;
                                    ((s2.g_2) transacter.j).b(-1847793624, "DELETE FROM watch_progress WHERE key = ?", new KeyBinder(localKey, 1));
                                    transacter.C0(-1847793624, new RowMapper(7));
                                    return true;
                                }
                                c9.a_2 transacter = this.database.queries;
                                ((s2.g_2) transacter.j)
                                        .b(-1737204137, "DELETE FROM p_watch_progress WHERE profile_id = ? AND key = ?",
                                        new PairBinder(profileId, localKey, 4));
                                transacter.C0(-1737204137, new RowMapper(23));
                                return true;
                            }
                            // Progress values are JSON objects. series is optional, but if present
                            // it must translate, otherwise the item is rejected.
                            JsonObject fields = JsonElementKt.getJsonObject(this.json.parseToJsonElement(value));
                            String seriesKey = stringField(fields, "series");
                            String localSeriesKey;
                            if (seriesKey != null) {
                                localSeriesKey = lookup.localKey(seriesKey);
                                if (localSeriesKey == null) {
                                    return false;
                                }
                            } else {
                                localSeriesKey = null;
                            }
                            // pos and dur are required whole numbers. A missing or non-numeric one
                            // rejects the item, for example {"pos": 1200} without dur.
                            JsonElement positionElement = fields.get("pos");
                            if (positionElement == null) {
                                return false;
                            }
                            JsonPrimitive positionPrimitive = JsonElementKt.getJsonPrimitive(positionElement);
                            Long parsedPosition = null;
                            try {
                                parsedPosition = JsonElementKt.getLongOrNull(positionPrimitive);
                            } catch (SerializationException ignored) {}
                            if (parsedPosition == null) {
                                return false;
                            }
                            long position = parsedPosition;
                            JsonElement durationElement = fields.get("dur");
                            if (durationElement == null) {
                                return false;
                            }
                            JsonPrimitive durationPrimitive = JsonElementKt.getJsonPrimitive(durationElement);
                            Long parsedDuration = null;
                            try {
                                parsedDuration = JsonElementKt.getLongOrNull(durationPrimitive);
                            } catch (SerializationException ignored) {}
                            if (parsedDuration == null) {
                                return false;
                            }
                            long duration = parsedDuration;
                            // seen defaults to 0, and a non-numeric seen also gives 0.
                            long watched = 0L;
                            JsonElement seenElement = fields.get("seen");
                            if (seenElement != null) {
                                JsonPrimitive seenPrimitive = JsonElementKt.getJsonPrimitive(seenElement);
                                Long parsedSeen = null;
                                try {
                                    parsedSeen = JsonElementKt.getLongOrNull(seenPrimitive);
                                } catch (SerializationException ignored) {}
                                if (parsedSeen != null) {
                                    watched = parsedSeen;
                                }
                            }
                            // at falls back to the item's timestamp when it is missing or
                            // non-numeric. For {"pos":1200,"dur":3600}, watched is 0 and updatedAt
                            // is wireItem.timestamp.
                            JsonElement updatedElement = fields.get("at");
                            long updatedAt;
                            if (updatedElement != null) {
                                JsonPrimitive updatedPrimitive = JsonElementKt.getJsonPrimitive(updatedElement);
                                Long parsedUpdated = null;
                                try {
                                    parsedUpdated = JsonElementKt.getLongOrNull(updatedPrimitive);
                                } catch (SerializationException ignored) {}
                                if (parsedUpdated != null) {
                                    updatedAt = parsedUpdated;
                                } else {
                                    updatedAt = wireItem.timestamp;
                                }
                            } else {
                                updatedAt = wireItem.timestamp;
                            }
                            // The current profile uses upsertProgress on the shared table; any
                            // other profile writes a p_watch_progress row keyed by profile_id.
                            if (shared) {
                                this.database.queries.upsertProgress(localKey, localSeriesKey, position, duration, watched, updatedAt);
                            } else {
                                c9.a_2 transacter = this.database.queries;
                                ((s2.g_2) transacter.j)
                                        .b(-1118362287,
                                        "INSERT OR REPLACE INTO p_watch_progress (profile_id, key, series_key, position_ms, duration_ms, watched, updated_at)\nVALUES (?, ?, ?, ?, ?, ?, ?)",
                                        new RowWriter(profileId, localKey, localSeriesKey, position, duration, watched, updatedAt));
                                transacter.C0(-1118362287, new StatementDispatcher(3));
                            }
                            return true;
                        }
                        case "pset/": {
                            String settingKey = key;
                            // Only two key forms are accepted. A resume.hidden. key has its suffix
                            // translated to a local key and re-prefixed; the other accepted key is
                            // exactly subtitles.language. Everything else returns false.
                            if (v9.x_2.b0(key, "resume.hidden.", false)) {
                                String localKey = lookup.localKey(v9.p_2.w0(key, "resume.hidden."));
                                if (localKey == null) {
                                    return false;
                                }
                                settingKey = "resume.hidden.".concat(localKey);
                            } else {
                                if (!key.equals("subtitles.language")) {
                                    settingKey = null;
                                }
                                if (settingKey == null) {
                                    return false;
                                }
                            }
                            // A null value deletes from settings for the current profile, or from
                            // p_setting for another profile.
                            if (value == null) {
                                if (shared) {
                                    this.database.queries.deleteSetting(settingKey);
                                    return true;
                                }
                                c9.a_2 transacter = this.database.queries;
                                ((s2.g_2) transacter.j)
                                        .b(992363750, "DELETE FROM p_setting WHERE profile_id = ? AND key = ?",
                                        new PairBinder(profileId, settingKey, 8));
                                transacter.C0(992363750, new StatementDispatcher(10));
                                return true;
                            }
                            if (shared) {
                                this.database.queries.upsertSetting(settingKey, value);
                                return true;
                            }
                            c9.a_2 transacter = this.database.queries;
                            ((s2.g_2) transacter.j)
                                    .b(-1481525588,
                                    "INSERT OR REPLACE INTO p_setting (profile_id, key, value) VALUES (?, ?, ?)",
                                    new ParamBinder(profileId, settingKey, value));
                            transacter.C0(-1481525588, new RowMapper(9));
                            return true;
                        }
                    }
                    // Reached only when the prefix is none of fav/, prog/ or pset/.
                    return false;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so the outer throw never executes.
            // Checked exceptions pass through without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The setting key is "sync.off." followed by the category key. The category counts as off only
     * when the a7.k_2.b check of the stored value against "1" passes. A missing setting goes
     * through the same check.
     */
    public final boolean isSyncEnabled(SyncCategory syncCategory) {
        return !a7.k_2.b(this.database.queries.selectSetting("sync.off.".concat(syncCategory.key)).z0(), "1");
    }

    /**
     * Builds id-to-sourceKey and sourceKey-to-id maps from every source row, each sized with a
     * floor of 16. Used by applyChange for source keys and key translation.
     */
    public final SettingsLookup buildLookup() {
        Iterable iterable = this.database.queries.selectSources().x0();
        int i = kotlin.collections.MapsKt.mapCapacity(p_2.s0(iterable, 10));
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(i);
        for (SourceRow sourceRow : (Iterable<SourceRow>) iterable) {
            linkedHashMap.put(sourceRow.id, PeerUtils.sourceKey(sourceRow.kind, sourceRow.url, sourceRow.username));
        }
        Iterable iterableEntrySet = linkedHashMap.entrySet();
        int i2 = kotlin.collections.MapsKt.mapCapacity(p_2.s0(iterableEntrySet, 10));
        if (i2 < 16) {
            i2 = 16;
        }
        Map linkedHashMap2 = new LinkedHashMap<>(i2);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterableEntrySet) {
            // When two sources compute the same key, the later row in selectSources order
            // overwrites the earlier one in the reverse map.
            linkedHashMap2.put((String) entry.getValue(), Long.valueOf(((Number) entry.getKey()).longValue()));
        }
        return new SettingsLookup(linkedHashMap, linkedHashMap2);
    }

    /**
     * "std" maps straight to profile 1 without a query. Other keys scan selectProfiles and return
     * the first profile whose profileKey passes the check against key, or null.
     */
    public final Long findProfileId(String key) {
        if (a7.k_2.b(key, "std")) {
            return 1L;
        }
        Object next = null;
        Iterator it = this.database.queries.selectProfiles().x0().iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            Profile profile = (Profile) candidate;
            if (a7.k_2.b(profileKey(profile.id, profile.name), key)) {
                next = candidate;
                break;
            }
        }
        Profile match = (Profile) next;
        if (match != null) {
            return Long.valueOf(match.id);
        }
        return null;
    }

    /**
     * The first argument is treated as the scope and the second as the key when categoryOf is
     * called. Always-synced scopes skip the category settings entirely.
     */
    public final boolean shouldSync(String key, String value) {
        if (PeerUtils.isAlwaysSynced(key)) {
            return true;
        }
        // Pod items follow either favorites or progress, so turning one of those two off still
        // lets pod items through.
        if (key.equals("pod")) {
            return isSyncEnabled(SyncCategory.FAVORITES) || isSyncEnabled(SyncCategory.PROGRESS);
        }
        // A scope with no category returns false, so unknown scopes never sync.
        SyncCategory syncCategory = categoryOf(key, value);
        if (syncCategory != null) {
            return isSyncEnabled(syncCategory);
        }
        return false;
    }

    /**
     * Checks run in a fixed order: exact scopes first, then prefixes. Traced: "pod" gives
     * FAVORITES, "vis" gives LANGUAGES, a scope matching no check gives null.
     */
    public static SyncCategory categoryOf(String scope, String key) {
        boolean isPod = a7.k_2.b(scope, "pod");
        SyncCategory favorites = SyncCategory.FAVORITES;
        if (isPod) {
            return favorites;
        }
        if (a7.k_2.b(scope, "profile")) {
            return SyncCategory.PROFILES;
        }
        if (a7.k_2.b(scope, "source")) {
            return SyncCategory.SOURCES;
        }
        if (a7.k_2.b(scope, "slot")) {
            return SyncCategory.SLOTS;
        }
        boolean isVisibility = a7.k_2.b(scope, "vis");
        SyncCategory languages = SyncCategory.LANGUAGES;
        if (isVisibility) {
            return languages;
        }
        if (a7.k_2.b(scope, "set")) {
            // Set keys passing the "lang." check go to LANGUAGES; the other set keys get their
            // category from PeerUtils.categoryOfSetting.
            if (v9.x_2.b0(key, "lang.", false)) {
                return languages;
            }
            return PeerUtils.categoryOfSetting(key);
        }
        if (v9.x_2.b0(scope, "fav/", false)) {
            return favorites;
        }
        boolean isProgress = v9.x_2.b0(scope, "prog/", false);
        SyncCategory progress = SyncCategory.PROGRESS;
        if (isProgress) {
            return progress;
        }
        // Under pset/, subtitles.language belongs to DISPLAY and every other key to PROGRESS.
        if (v9.x_2.b0(scope, "pset/", false)) {
            if (a7.k_2.b(key, "subtitles.language")) {
                return SyncCategory.DISPLAY;
            }
            return progress;
        }
        return null;
    }

    /**
     * Profile 1 is always "std", whatever its name. Other ids give "n:" plus the N0 result
     * lower-cased with Locale.ROOT. When that text is empty or the name is null, the result is
     * null.
     */
    public static String profileKey(long id, String name) {
        if (id == 1L) {
            return "std";
        }
        String result = null;
        if (name != null) {
            String trimmed = v9.p_2.N0(name).toString();
            if (trimmed != null) {
                String lower = trimmed.toLowerCase(Locale.ROOT);
                if (lower.length() <= 0) {
                    lower = null;
                }
                if (lower != null) {
                    result = "n:".concat(lower);
                }
            }
        }
        return result;
    }

    /**
     * Returns the matched prefix for per-profile scopes, or the scope unchanged. For example, a
     * scope passing the "fav/" check gives "fav/", and "set" gives "set".
     */
    public static String basePrefix(String scope) {
        if (v9.x_2.b0(scope, "fav/", false)) {
            return "fav/";
        }
        if (v9.x_2.b0(scope, "prog/", false)) {
            return "prog/";
        }
        if (v9.x_2.b0(scope, "pset/", false)) {
            return "pset/";
        }
        return scope;
    }

    /**
     * Missing or non-primitive fields give null, as does a JsonNull primitive. Other primitives come
     * back as their text from getContent().
     */
    public static String stringField(JsonObject fields, String name) {
        Object element = fields.get(name);
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (primitive instanceof JsonNull) {
                return null;
            }
            // A numeric 5 comes back as "5" and true comes back as "true", so callers parse
            // numbers themselves.
            return primitive.getContent();
        }
        return null;
    }

    /** Applies a peer's changes through applyPending and returns its count. */
    public final int apply(List changes) {
        // Same count and callback behaviour as applyPending, which does all the work.
        return applyPending(changes);
    }

    /** One page of changes after since for a peer; SyncSnapshot.complete carries "has more". */
    public final PeerBatch changesSince(long since, kotlin.jvm.functions.Function1 filter) {
        // Repackages the snapshot's items, revision and complete flag into a PeerBatch.
        SyncSnapshot snapshot = collectChanges(this, since, filter);
        return new PeerBatch(snapshot.items, snapshot.revision, snapshot.complete);
    }

    /**
     * Exposes the SyncScopes singleton as the companion.
     */
    public static final SyncScopes Companion = SyncScopes.INSTANCE;

    /** The scopes a peer of another app of the family may read and write: the easy commands. */
    public static boolean shared(String scope) {
        // Delegates to PeerUtils.isEasyCommand.
        return PeerUtils.isEasyCommand(scope);
    }

    /** Records this device's key before a sync (countForKey). */
    public final void registerDevice(String key) {
        // The count from countForKey is discarded; only the transaction's effects remain.
        countForKey(key);
    }

    /** Clears the sync state for another group; the caller holds the transaction. */
    public final void resetGroup(String group, boolean joined) {
        // Runs SyncTask with a null argument, so all its work happens in the caller's context.
        new SyncTask(this, group, joined).a(null);
    }

    /**
     * The count is whatever KeyCounter leaves in counter after the transaction call.
     */
    public final int countForKey(String key) {
        // KeyCounter receives this instance, the key and the counter, and runs inside one
        // transaction. The value is read only after that transaction call returns.
        IntRef counter = new IntRef();
        KeyCounter keyCounter = new KeyCounter(this, key, counter);
        this.database.transaction(false, keyCounter);
        return counter.element;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is, and
     * checked exceptions escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
