/*
 * Resets sync state when the group changes, as an e_2 callback. If the stored sync.group setting
 * differs from the given group, or a fresh start is requested, it empties sync_item and sync_peer.
 * It then stores the new group and either sets sync.fresh to "1" or deletes it.
 */
package app.sync;

import a7.k_2;

import app.store.AppQueries;
import app.iptv.TableNotifier;

import k6.x_2;

import s2.g_2;

import z6.e_2;

public final class SyncTask implements e_2 {

    public final SettingsSync settings;
    public final String group;
    public final boolean fresh;

    public SyncTask(SettingsSync settings, String group, boolean fresh) {
        this.settings = settings;
        this.group = group;
        this.fresh = fresh;
    }

    @Override
    public final Object a(Object obj) {
        // Example: stored "a", group "a" and fresh false leaves everything untouched. Group "b"
        // with fresh false empties both tables, stores "b" and deletes sync.fresh.
        boolean sameGroup = k_2.b(this.settings.database.queries.selectSetting("sync.group").z0(), this.group);
        boolean fresh = this.fresh;
        if (!sameGroup || fresh) {
            // Empty the synced items and peers, then notify listeners of each table
            AppQueries itemQueries = this.settings.database.queries;
            ((g_2) itemQueries.j).b(-775007273, "DELETE FROM sync_item", null);
            itemQueries.C0(-775007273, new TableNotifier(24));
            AppQueries peerQueries = this.settings.database.queries;
            ((g_2) peerQueries.j).b(-768989336, "DELETE FROM sync_peer", null);
            peerQueries.C0(-768989336, new TableNotifier(12));
            this.settings.database.queries.putSetting("sync.group", this.group);
            if (fresh) {
                this.settings.database.queries.putSetting("sync.fresh", "1");
            } else {
                this.settings.database.queries.deleteSetting("sync.fresh");
            }
        }
        return x_2.a;
    }
}
