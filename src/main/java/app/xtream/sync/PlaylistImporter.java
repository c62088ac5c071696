/*
 * Handles one item at a time in one of two modes, chosen by which constructor ran. Mode 0 turns a
 * live-stream JSON item into a RadioStation appended to the output list, reporting progress every
 * 500 entries. Mode 1 merges a batch of incoming WireItems into the sync_item table. It applies
 * the newer ones through SettingsSync and records each item it considers under a fresh sequence
 * number.
 */
package app.xtream.sync;

import app.data.AppDatabase;
import app.license.RefreshStage;
import app.license.NameNormalizer;
import app.store.CursorMappers;
import app.model.RequestHeaders;
import app.model.RadioStation;
import app.store.AppQueries;
import app.store.EasySyncQuery;
import app.store.RowMapper;
import app.store.SyncItem;
import app.sync.PeerUtils;
import app.sync.SettingsSync;
import app.sync.SortByOrder;
import app.sync.WireItem;
import app.xtream.auth.AccountInfo;
import app.xtream.login.XtreamLogin;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlaylistImporter implements z6.e_2 {
    /**
     * Set to 0 by the live-stream constructor and 1 by the settings-sync one; any value other than
     * 0 takes the sync branch.
     */
    public final int state;
    /**
     * The generic fields change type with state. In mode 0 they hold the category map, login,
     * account, headers and progress callback. In mode 1 they hold the SettingsSync, incoming
     * items, changed-item list, slot flag and applied counter.
     */
    public final Object source;
    public final ArrayList output;
    public final Object config;
    public final Object extra;
    public final Object target;
    public final Object callback;

    public PlaylistImporter(Map map, ArrayList arrayList, XtreamLogin login, AccountInfo accountInfo, RequestHeaders contentSource, kotlin.jvm.functions.Function2 progress) {
        this.state = 0;
        this.source = map;
        this.output = arrayList;
        this.config = login;
        this.extra = accountInfo;
        this.target = contentSource;
        this.callback = progress;
    }

    @Override
    public final Object a(Object obj) {
        int state = this.state;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        Object extra = this.extra;
        ArrayList arrayList = this.output;
        Object config = this.config;
        Object source = this.source;
        switch (state) {
            case 0:
                Map map = (Map) source;
                XtreamLogin login = (XtreamLogin) config;
                AccountInfo accountInfo = (AccountInfo) extra;
                RequestHeaders contentSource = (RequestHeaders) target;
                kotlin.jvm.functions.Function2 progress = (kotlin.jvm.functions.Function2) callback;
                JsonObject item = (JsonObject) obj;
                String streamId = MediaFormats.stringValue(item, "stream_id");
                if (streamId != null) {
                    // A missing or unknown category_id falls back to the group "Ohne Gruppe".
                    String group = (String) map.get(MediaFormats.stringValue(item, "category_id"));
                    if (group == null) {
                        group = "Ohne Gruppe";
                    }
                    String name = MediaFormats.stringValue(item, "name");
                    if (name == null) {
                        name = streamId;
                    }
                    String displayName = NameNormalizer.normalizeName(name);
                    List formats = (List) accountInfo.outputFormats;
                    // m3u8 is chosen when the account lists no output formats or lists m3u8;
                    // otherwise ts, e.g. a format list of only "ts" and "rtmp" gives ts.
                    String extension = (formats.isEmpty() || formats.contains("m3u8")) ? "m3u8" : "ts";
                    String url = ((String) login.serverUrl) + "/live/" + ((String) login.username) + "/" + ((String) login.password) + "/" + streamId + "." + extension;
                    String searchName = NameNormalizer.qualityToken(name);
                    String icon = MediaFormats.stringValue(item, "stream_icon");
                    List groups = u9.a_2.S(group);
                    String epgChannelId = MediaFormats.stringValue(item, "epg_channel_id");
                    String groupKey = NameNormalizer.countryFromGroup(group);
                    boolean adult = a7.k_2.b(MediaFormats.stringValue(item, "is_adult"), "1");
                    arrayList.add(new RadioStation(streamId, displayName, url, searchName, icon, groups, epgChannelId, groupKey, null, contentSource, adult, false, null, null, 14592));
                    // Progress fires at exact multiples of 500 (500, 1000, …), so a trailing
                    // partial batch is not reported here.
                    if (arrayList.size() % 500 == 0) {
                        Long count = (long) arrayList.size();
                        progress.invoke(RefreshStage.LIVE, count);
                    }
                }
                return unitValue;
            default:
                SettingsSync settingsSync = (SettingsSync) source;
                List<WireItem> list = (List) config;
                ArrayList changedItems = (ArrayList) extra;
                kotlin.jvm.internal.Ref.BooleanRef slotChanged = (kotlin.jvm.internal.Ref.BooleanRef) target;
                kotlin.jvm.internal.Ref.IntRef appliedCount = (kotlin.jvm.internal.Ref.IntRef) callback;
                AppDatabase appDatabase = settingsSync.database;
                c9.a_2 transacter = appDatabase.queries;
                String[] tables = {"sync_item"};
                s2.g_2 driver = (s2.g_2) transacter.j;
                CursorMappers mapper = new CursorMappers(23);
                // The current highest seq, or 0 when sync_item is empty, is the base; each
                // recorded item gets the next value, so new rows continue the sequence.
                long longValue = ((Number) new app.db.ParameterizedQuery(-1635192811, tables, driver, "syncMaxSeq",
                        "SELECT coalesce(max(seq), 0) FROM sync_item", mapper).y0()).longValue();
                // Items are visited in the order given by SortByOrder for this SettingsSync.
                for (WireItem wireItem : (List<WireItem>) l6.n_2.a1(list, new SortByOrder(settingsSync, 0))) {
                    AppQueries queries = appDatabase.queries;
                    String path = wireItem.path;
                    String kind = wireItem.kind;
                    RowMapper rowMapper = new RowMapper(4);
                    // Fetches the stored row for the same path and kind; null means none exists
                    // yet.
                    SyncItem syncItem = (SyncItem) new EasySyncQuery(queries, path, kind, rowMapper).z0();
                    // A stored row with a larger stamp wins outright. On equal stamps the origin
                    // strings break the tie: stored stamp 5 with origin "b" against incoming 5
                    // with "a" is skipped, while incoming 5 with "c" goes on.
                    if (syncItem == null || syncItem.stamp <= wireItem.timestamp) {
                        if (syncItem != null) {
                            long stamp = syncItem.stamp;
                            long timestamp = wireItem.timestamp;
                            if (stamp == timestamp && syncItem.origin.compareTo(wireItem.origin) >= 0) {
                                // The stored entry is not older than the incoming one.
                                continue;
                            }
                        }
                        // Only paths with a known category, or easy commands, are handled; any
                        // other item is neither applied nor recorded, and uses no sequence number.
                        if (SettingsSync.categoryOf(path, kind) != null || PeerUtils.isEasyCommand(path)) {
                            // The change is attempted only when shouldSync allows this path and
                            // kind; otherwise it counts as not applied but is still recorded.
                            boolean applyChange = (settingsSync.shouldSync(path, kind)) ? settingsSync.applyChange(wireItem, arrayList, changedItems) : false;
                            if (applyChange && path.equals("slot")) {
                                // Flags that the "slot" setting itself was changed by this batch.
                                slotChanged.element = true;
                            }
                            longValue++;
                            // The row is written whether or not the change was applied, with 0
                            // marking applied and 1 marking not applied.
                            appDatabase.queries.putSyncItem(wireItem.timestamp, longValue, applyChange ? 0L : 1L, path, kind, wireItem.value, wireItem.origin);
                            if (applyChange) {
                                appliedCount.element++;
                            }
                        }
                    }
                }
                return unitValue;
        }
    }

    /**
     * The BooleanRef and IntRef are changed in place during a run, so their values afterwards
     * reflect the slot change and the number of applied items.
     */
    public PlaylistImporter(SettingsSync settingsSync, List items, ArrayList arrayList, ArrayList changedItems, kotlin.jvm.internal.Ref.BooleanRef slotChanged, kotlin.jvm.internal.Ref.IntRef appliedCount) {
        this.state = 1;
        this.source = settingsSync;
        this.config = items;
        this.output = arrayList;
        this.extra = changedItems;
        this.target = slotChanged;
        this.callback = appliedCount;
    }
}
