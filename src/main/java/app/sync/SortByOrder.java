/*
 * Compares either WireItem objects by path (order 0) or SyncItem objects by scope (any other
 * order). Each key is cut down with SettingsSync.basePrefix and ranked by its index in the static
 * SettingsSync.syncPrefixes list, and the two indices are handed to a_2.h.
 */
package app.sync;

import app.store.SyncItem;

import java.util.Comparator;
import java.util.List;

import o5.a_2;

// Orders entries by where the base prefix of their key sits in the sync prefix list
public final class SortByOrder implements Comparator {

    public final int order;
    public final SettingsSync settings;

    public SortByOrder(SettingsSync settings, int order) {
        this.order = order;
        this.settings = settings;
    }

    @Override
    public final int compare(Object obj, Object other) {
        // Both arguments must be of the type for this comparator's order, or the cast throws
        // ClassCastException.
        switch (this.order) {
            case 0:
                WireItem wireItem = (WireItem) obj;
                List prefixes = SettingsSync.syncPrefixes;
                String path = wireItem.path;
                // indexOf gives -1 for a base prefix that is not in the list, so all unlisted
                // prefixes get the same rank. For example, prefixes listed third and first pass 2
                // and 0 to a_2.h.
                return a_2.h(
                        Integer.valueOf(prefixes.indexOf(SettingsSync.basePrefix(path))),
                        Integer.valueOf(
                                prefixes.indexOf(SettingsSync.basePrefix(((WireItem) other).path))));
            default:
                SyncItem syncItem = (SyncItem) obj;
                List scopePrefixes = SettingsSync.syncPrefixes;
                String scope = syncItem.scope;
                return a_2.h(
                        Integer.valueOf(scopePrefixes.indexOf(SettingsSync.basePrefix(scope))),
                        Integer.valueOf(
                                scopePrefixes.indexOf(
                                        SettingsSync.basePrefix(((SyncItem) other).scope))));
        }
    }
}
