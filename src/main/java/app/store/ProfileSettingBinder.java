/*
 * Binds a profile id and a string pattern into a two-parameter statement when SQLDelight invokes
 * it, and the kind is carried along without being read.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds a profile id at index 0 and a key pattern at index 1. */
public final class ProfileSettingBinder implements Function1 {
    public final long profileId;
    public final String pattern;
    public final int kind;

    public ProfileSettingBinder(long profileId, String pattern, int kind) {
        this.profileId = profileId;
        this.pattern = pattern;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        // The id is a primitive long, so index 0 is never NULL, while the pattern at index 1 may
        // be.
        statement.bindLong(0, this.profileId);
        statement.bindString(1, this.pattern);
        return Unit.INSTANCE;
    }
}
