/*
 * Groups the coroutine scope and the database that a podcast refresh is given; both are final, set
 * once and taken without a null check.
 */
package app.license;

import app.data.AppDatabase;

import kotlinx.coroutines.CoroutineScope;

/** What a podcast refresh needs: the scope it runs in and the database it writes to. */
public final class PodcastSyncDeps {
    public final CoroutineScope scope;
    public final AppDatabase store;

    public PodcastSyncDeps(CoroutineScope scope, AppDatabase store) {
        this.scope = scope;
        this.store = store;
    }
}
