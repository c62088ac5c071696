/*
 * Keeps a repository and a Json instance configured from Json.Default through a7.d0_2(10); the
 * loaded flag starts false.
 */
package app.license;

import app.data.Repository;

public final class StateHolder {
    public final Repository repository;

    public final kotlinx.serialization.json.Json state;

    public boolean loaded;

    public StateHolder(Repository repository, kotlin.jvm.functions.Function0 idGenerator) {
        this.repository = repository;
        this.state = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new a7.d0_2(10));
    }
}
