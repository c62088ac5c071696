/*
 * Query object for per-profile settings in p_setting, giving either one value by exact key or key
 * and value pairs whose key starts with resume.hidden.; the constructor chosen fixes kind, and
 * kind decides both the toString label and the SQL that w0 runs.
 */
package app.store;

import app.db.BaseQuery;
import app.discovery.ValueHandler;
import function.Consumer;
import app.cash.sqldelight.db.QueryResult;
import sql.Driver;

public final class StashedSettingQuery extends BaseQuery {

    public final AppQueries database;
    /** 0: a single stashed setting by key, 1: stashed settings matching a key pattern. */
    public final int kind;
    public final String key;
    public final long profileId;

    public StashedSettingQuery(AppQueries database, long profileId, String key, FieldSetter fieldSetter) {
        super(fieldSetter);
        this.kind = 0;
        this.database = database;
        this.profileId = profileId;
        this.key = key;
    }

    public StashedSettingQuery(AppQueries database, long profileId, QueryCallbacks queryCallbacks) {
        super(queryCallbacks);
        this.kind = 1;
        this.database = database;
        this.profileId = profileId;
        // In SQL LIKE the % matches any run of characters and the dots are literal, so
        // resume.hidden.42 matches and resume.shown.42 does not.
        this.key = "resume.hidden.%";
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.kind != 0 ? "Tv.sq:stashedSettingsLike" : "Tv.sq:stashedSetting";
    }

    @Override // app.db.BaseQuery
    public final QueryResult w0(kotlin.jvm.functions.Function1 consumer) {
        if (this.kind == 0) {
            // Kind 0 selects only the value column and kind 1 both key and value; each has two
            // placeholders, profile id first, then the key or pattern.
            return ((Driver) this.database.driver).query(-1962326629, "SELECT value FROM p_setting WHERE profile_id = ? AND key = ?", consumer, 2, new ValueHandler(26, this));
        }
        return ((Driver) this.database.driver).query(-1074678289, "SELECT key, value FROM p_setting WHERE profile_id = ? AND key LIKE ?", consumer, 2, new ValueHandler(27, this));
    }
}
