/*
 * Only kind 1 builds an object, and every other kind returns column 0 as a Long.
 */
package app.store;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

/** Row mappers of the queries class: kind 1 a channel slot, kind 27 the last inserted row id. */
public final class StatementBinder implements Function1 {
    public final int kind;

    public StatementBinder(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        switch (this.kind) {
            case 1:
                // ChannelSlot gets column 1 first and column 0 second, the reverse of the select
                // order.
                return new ChannelSlot(cursor.getLong(1), cursor.getString(0));
            default:
                return cursor.getLong(0);
        }
    }
}
