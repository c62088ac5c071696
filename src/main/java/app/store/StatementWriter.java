/*
 * Binds a string, an id and a creation time into a StatementBinder in one of two layouts, chosen
 * by which constructor built the writer.
 */
package app.store;

import app.discovery.SqlHelper;
import db.StatementBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementWriter implements Function1 {
    public final int variant;
    public final String $value;
    public final long $createdAt;
    public final long $id;

    /**
     * Sets variant 0: value at 0, id at 1 and createdAt at 2.
     */
    public StatementWriter(String value, long id, long createdAt) {
        this.variant = 0;
        this.$value = value;
        this.$id = id;
        this.$createdAt = createdAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                StatementBinder statement = (StatementBinder) obj;
                // Only this layout null-checks the statement before binding.
                statement.getClass();
                statement.bindString(this.$value, 0);
                statement.bindLong(1, this.$id);
                statement.bindLong(2, this.$createdAt);
                return Unit.INSTANCE;
            default:
                StatementBinder statement2 = (StatementBinder) obj;
                SqlHelper.bindLong(statement2, this.$id, 0);
                statement2.bindString(this.$value, 1);
                statement2.bindLong(2, this.$createdAt);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1: id at 0 through SqlHelper, value at 1 and createdAt at 2, which matches the
     * parameter order.
     */
    public StatementWriter(long id, String value, long createdAt) {
        this.variant = 1;
        this.$id = id;
        this.$value = value;
        this.$createdAt = createdAt;
    }
}
