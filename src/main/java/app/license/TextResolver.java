/*
 * Resolves a raw string through the lookup member of an AppDatabase and casts the outcome to
 * String; the second constructor takes Options but keeps only the database.
 */
package app.license;

import app.core.Options;
import app.data.AppDatabase;

public final class TextResolver {
    public final AppDatabase service;

    public TextResolver(AppDatabase service) {
        this.service = service;
    }

    public final String resolve(String raw) {
        return (String) this.service.lookup.O0(raw).z0();
    }

    public TextResolver(AppDatabase service, Options options) {
        this.service = service;
    }
}
