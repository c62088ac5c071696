/*
 * Aliases over SqlDriver in pairs: b and execute run a statement with a parameter count of 0, and
 * d and query run a select with the caller's mapper and count.
 */
package s2;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function1;

/** SQLDelight's SqlDriver with the short names the queries use (the parameter count is only a hint). */
public interface g_2 extends SqlDriver {
    default QueryResult<Long> b(Integer identifier, String sql, Function1 binders) {
        // The QueryResult carries the driver's Long result, such as the affected row count on
        // drivers that report it.
        return execute(identifier, sql, 0, binders);
    }

    default QueryResult<Long> execute(Integer identifier, String sql, Function1 binders) {
        return execute(identifier, sql, 0, binders);
    }

    /**
     * A non-null identifier lets the driver cache the prepared statement; a null one means no
     * caching.
     */
    default QueryResult d(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders) {
        return executeQuery(identifier, sql, mapper, parameters, binders);
    }

    default QueryResult query(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders) {
        return executeQuery(identifier, sql, mapper, parameters, binders);
    }
}
