/*
 * Binds one string and one long into a two-parameter statement, and the constructor that was
 * called decides which value takes index 0.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds a string and a long at indexes 0 and 1, in the order the constructor took them. */
public final class PairBinder implements Function1 {
    public final String text;
    public final long number;
    public final boolean textFirst;
    public final int kind;

    public PairBinder(String text, long number, int kind) {
        this.text = text;
        this.number = number;
        // textFirst records the argument order, so the (text, number) constructor binds the text
        // at index 0.
        this.textFirst = true;
        this.kind = kind;
    }

    public PairBinder(long number, String text, int kind) {
        this.text = text;
        this.number = number;
        this.textFirst = false;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        // Example: PairBinder(5L, "a", k) binds 5 at index 0 and "a" at index 1.
        statement.bindString(this.textFirst ? 0 : 1, this.text);
        statement.bindLong(this.textFirst ? 1 : 0, this.number);
        return Unit.INSTANCE;
    }
}
