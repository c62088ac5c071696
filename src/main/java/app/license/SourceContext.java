/*
 * Holds an AppDatabase as store and a Function0 as hydrator; both constructors set exactly these
 * two fields.
 */
package app.license;

import app.bridge.DispatchHolder;
import app.data.AppDatabase;

public final class SourceContext {
    public final kotlin.jvm.functions.Function0 hydrator;
    public final AppDatabase store;

    public SourceContext(AppDatabase appDatabase, DispatchHolder dispatchHolder, kotlin.jvm.functions.Function0 hydrator) {
        this.store = appDatabase;
        this.hydrator = hydrator;
    }

    public SourceContext(AppDatabase appDatabase, kotlin.jvm.functions.Function0 hydrator) {
        this.store = appDatabase;
        this.hydrator = hydrator;
    }
}
