package app.license;

import app.bridge.DispatchHolder;
import app.data.AppDatabase;

/**
 * Fields are final and assigned once, and both constructors leave the same two fields set.
 */
public final class SourceContext {
    public final z6.a_2 hydrator;
    public final AppDatabase store;

    public SourceContext(AppDatabase appDatabase, DispatchHolder dispatchHolder, z6.a_2 hydrator) {
        this.store = appDatabase;
        this.hydrator = hydrator;
    }

    public SourceContext(AppDatabase appDatabase, z6.a_2 hydrator) {
        this.store = appDatabase;
        this.hydrator = hydrator;
    }
}
