/*
 * Bundles a list of items with a long revision and a complete flag.
 */
package app.sync;

import java.util.ArrayList;

public final class SyncSnapshot {
    public final boolean complete;
    public final ArrayList items;
    public final long revision;

    public SyncSnapshot(ArrayList items, long revision, boolean complete) {
        this.items = items;
        this.revision = revision;
        this.complete = complete;
    }
}
