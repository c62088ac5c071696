/*
 * Captures 17 column values. When invoked with a StatementBinder, it binds them at positions 0 to
 * 16 in the same order as the constructor parameters, then returns Unit.
 */
package app.store;

import app.discovery.SqlHelper;
import db.StatementBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowBinder2 implements Function1 {
    /**
     * createdAt and refreshedAt are the only boxed numbers, so they are the only numeric fields
     * that can hold null.
     */
    public final Long $createdAt;
    public final long $position;
    public final Long $refreshedAt;
    public final String $url;
    public final String $epgUrl;
    public final long $extra;
    public final String $kind;
    public final String $lastError;
    public final String $name;
    public final String $note;
    public final String $password;
    public final String $row;
    public final String $status;
    public final String $userAgent;
    public final long $sortOrder;
    public final long $id;
    public final String $username;

    /**
     * The parameter order is the binding order, so adding or moving a column means changing this
     * list and invoke together.
     */
    public RowBinder2(
            long id,
            String name,
            long sortOrder,
            String kind,
            String row,
            String username,
            String password,
            String epgUrl,
            String userAgent,
            String lastError,
            String status,
            String note,
            long position,
            Long refreshedAt,
            Long createdAt,
            String url,
            long extra
    ) {
        this.$id = id;
        this.$name = name;
        this.$sortOrder = sortOrder;
        this.$kind = kind;
        this.$row = row;
        this.$username = username;
        this.$password = password;
        this.$epgUrl = epgUrl;
        this.$userAgent = userAgent;
        this.$lastError = lastError;
        this.$status = status;
        this.$note = note;
        this.$position = position;
        this.$refreshedAt = refreshedAt;
        this.$createdAt = createdAt;
        this.$url = url;
        this.$extra = extra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StatementBinder statement = (StatementBinder) obj;
        // The id goes to position 0 through SqlHelper; the other values use the binder directly.
        SqlHelper.bindLong(statement, this.$id, 0);
        statement.bindString(this.$name, 1);
        // bindLong takes the index first, whereas bindString takes the value first.
        statement.bindLong(2, this.$sortOrder);
        statement.bindString(this.$kind, 3);
        statement.bindString(this.$row, 4);
        statement.bindString(this.$username, 5);
        statement.bindString(this.$password, 6);
        statement.bindString(this.$epgUrl, 7);
        statement.bindString(this.$userAgent, 8);
        statement.bindString(this.$lastError, 9);
        statement.bindString(this.$status, 10);
        statement.bindString(this.$note, 11);
        statement.bindLong(12, this.$position);
        // The two boxed Long fields are handed to bindLong as they are, at positions 13 and 14.
        statement.bindLong(13, this.$refreshedAt);
        statement.bindLong(14, this.$createdAt);
        // url is bound late at 15 and extra last at 16, matching where they sit in the parameter
        // list.
        statement.bindString(this.$url, 15);
        statement.bindLong(16, this.$extra);
        return Unit.INSTANCE;
    }
}
