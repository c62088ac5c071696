/*
 * Consumer that writes two long values into a StatementBinder at parameter indexes 0 and 1 and
 * returns UnitValue.INSTANCE.
 */
package app.store;

import app.discovery.RowAccess;
import core.UnitValue;
import function.Consumer;
import sql.StatementBinder;

/** Binds two long values to the first two statement parameters. */
public final class TimestampBinder implements Consumer {
    public final int kind;
    public final long first;
    public final long second;

    public TimestampBinder(int kind, long first, long second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // function.Consumer
    public final Object apply(Object obj) {
        // The cast runs before the switch, so every kind requires a StatementBinder.
        StatementBinder statement = (StatementBinder) obj;
        switch (this.kind) {
            case 0:
                // Index 0 goes through RowAccess.bindLongAt, which takes value then index, while
                // bindLong takes index then value; every kind binds first at 0 and second at 1.
                RowAccess.bindLongAt(statement, this.first, 0);
                statement.bindLong(1, this.second);
                return UnitValue.INSTANCE;
            case 1:
                RowAccess.bindLongAt(statement, this.first, 0);
                statement.bindLong(1, this.second);
                return UnitValue.INSTANCE;
            default:
                RowAccess.bindLongAt(statement, this.first, 0);
                statement.bindLong(1, this.second);
                return UnitValue.INSTANCE;
        }
    }
}
