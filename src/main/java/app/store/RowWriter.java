/*
 * Captures seven values and, when invoked, binds them at positions 0 to 6 of a StatementBinder,
 * then returns Unit.
 */
package app.store;

import app.discovery.SqlHelper;
import db.StatementBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowWriter implements Function1 {
    public final long $createdAt;
    public final long $error0;
    public final long $error1;
    public final long $error2;
    public final String $errorVerify;
    public final long $id;
    public final String $number;

    /**
     * The parameter order matches the binding order: id, errorVerify, number, the three error
     * counters, then createdAt.
     */
    public RowWriter(long id, String errorVerify, String number, long error0, long error1, long error2, long createdAt) {
        this.$id = id;
        this.$errorVerify = errorVerify;
        this.$number = number;
        this.$error0 = error0;
        this.$error1 = error1;
        this.$error2 = error2;
        this.$createdAt = createdAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StatementBinder statement = (StatementBinder) obj;
        // Position 0 takes the id through SqlHelper. The two strings follow at 1 and 2, and the
        // four numbers at 3 to 6.
        SqlHelper.bindLong(statement, this.$id, 0);
        statement.bindString(this.$errorVerify, 1);
        statement.bindString(this.$number, 2);
        statement.bindLong(3, this.$error0);
        statement.bindLong(4, this.$error1);
        statement.bindLong(5, this.$error2);
        statement.bindLong(6, this.$createdAt);
        return Unit.INSTANCE;
    }
}
