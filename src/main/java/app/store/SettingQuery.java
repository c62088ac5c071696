/*
 * Runs one of six SELECTs, each with a single ? placeholder, chosen by kind. toString and w0
 * switch on the same values, so the label names the SQL that runs, and any kind outside 0 to 4
 * gets the sync_peer lookup. Besides the kind, a query keeps one string, settingKey, and the
 * AppQueries whose j field executes the SQL.
 */
package app.store;

import app.cash.sqldelight.db.QueryResult;
import app.discovery.ValueHandler;
import app.sync.PeerMapper;

public final class SettingQuery extends q2.a_2 {
    public final int kind;
    public final String settingKey;
    public final AppQueries database;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Tv.sq:easyOf";
            case 1:
                return "Tv.sq:getSetting";
            case 2:
                return "Tv.sq:podcastByKey";
            case 3:
                return "Tv.sq:settingsLike";
            case 4:
                return "Tv.sq:sourceOfKind";
            default:
                return "Tv.sq:syncPeer";
        }
    }

    @Override
    public final QueryResult w0(kotlin.jvm.functions.Function1 mapper) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns every easy row of one scope, newest updated_at first.
                return ((s2.g_2) this.database.j).d(775782968, "SELECT easy.scope, easy.key, easy.value, easy.updated_at FROM easy WHERE scope = ? ORDER BY updated_at DESC", mapper, 1, new ValueHandler(11, this));
            case 1:
                return ((s2.g_2) this.database.j).d(-526327975, "SELECT value FROM setting WHERE key = ?", mapper, 1, new ValueHandler(14, this));
            case 2:
                // Kind 2 yields at most one podcast. Only sources with enabled = 1 count, the
                // lowest p.id wins among duplicate keys, and fav is 1 when a favorite row shares
                // the key, else 0 through the LEFT JOIN.
                return ((s2.g_2) this.database.j).d(2067281763, "SELECT p.id, p.key, p.feed_url, p.name, p.author, p.description, p.image, p.link, p.language, p.categories,\n    p.feed_categories, p.episode_count, p.latest_at, p.loaded_at, src.name AS source_name, src.user_agent,\n    CASE WHEN f.key IS NULL THEN 0 ELSE 1 END AS fav, p.serial\nFROM podcast p JOIN source src ON src.id = p.source_id LEFT JOIN favorite f ON f.key = p.key\nWHERE p.key = ? AND src.enabled = 1\nORDER BY p.id\nLIMIT 1", mapper, 1, new ValueHandler(16, this));
            case 3:
                // Kind 3 matches with LIKE, so % and _ in the bound text act as wildcards.
                return ((s2.g_2) this.database.j).d(24795097, "SELECT key, value FROM setting WHERE key LIKE ?", mapper, 1, new ValueHandler(21, this));
            case 4:
                // Kind 4 gives the lowest source id of one kind, or no row when none exists.
                return ((s2.g_2) this.database.j).d(689885061, "SELECT id FROM source WHERE kind = ? ORDER BY id LIMIT 1", mapper, 1, new ValueHandler(23, this));
            default:
                return ((s2.g_2) this.database.j).d(789451676, "SELECT sync_peer.box, sync_peer.name, sync_peer.model, sync_peer.seen_seq, sync_peer.host, sync_peer.port, sync_peer.synced_at, sync_peer.seen_at FROM sync_peer WHERE box = ?", mapper, 1, new MultiCallback(1, this));
        }
    }

    public SettingQuery(AppQueries appQueries, String settingKey, SettingMapper settingMapper) {
        super(settingMapper);
        this.kind = 1;
        this.database = appQueries;
        this.settingKey = settingKey;
    }

    public SettingQuery(AppQueries appQueries, String settingKey, kotlin.jvm.functions.Function1 mapper, int kind) {
        super(mapper);
        this.kind = kind;
        this.database = appQueries;
        this.settingKey = settingKey;
    }

    /**
     * Always kind 4, with settingKey set to the fixed text "podcasts".
     */
    public SettingQuery(AppQueries appQueries, kotlin.jvm.functions.Function1 resultMapper) {
        super(resultMapper);
        this.kind = 4;
        this.database = appQueries;
        this.settingKey = "podcasts";
    }

    public SettingQuery(AppQueries appQueries, String box, PeerMapper peerMapper) {
        super(peerMapper);
        this.kind = 5;
        // Only this constructor rejects a null key, with NullPointerException.
        box.getClass();
        this.database = appQueries;
        this.settingKey = box;
    }
}
