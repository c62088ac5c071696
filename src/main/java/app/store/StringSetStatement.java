/*
 * Binds a row id followed by a set of strings to a statement. invoke puts rowId at index 0 and
 * then each string from ids at indexes 1, 2, 3 and onward, in the set's iteration order; both mode
 * branches take the same steps.
 */
package app.store;

import java.util.HashSet;
import s2.StatementBinder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringSetStatement implements Function1 {
    /**
     * Picks the switch branch in invoke: 0 takes the first case and any other value the default,
     * and both bind the same way.
     */
    public final int mode;
    public final long rowId;
    public final HashSet ids;

    public StringSetStatement(long j, HashSet hashSet, int i) {
        this.mode = i;
        this.rowId = j;
        this.ids = hashSet;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        StatementBinder statementBinder = (StatementBinder) obj;
        statementBinder.getClass();
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                statementBinder.bindLong(0, this.rowId);
                int i2 = 1;
                // HashSet iteration order is not defined, so the SQL must not depend on which
                // string gets which index; an empty set binds only rowId.
                for (String str : (HashSet<String>) this.ids) {
                    statementBinder.bindString(str, i2);
                    i2++;
                }
                return unit;
            }
            default: {
                statementBinder.bindLong(0, this.rowId);
                int i3 = 1;
                for (String str : (HashSet<String>) this.ids) {
                    statementBinder.bindString(str, i3);
                    i3++;
                }
                return unit;
            }
        }
    }
}
