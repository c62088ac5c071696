/*
 * Two kinds return Unit for any argument, and every other kind reads column 0 of a cursor as a
 * String.
 */
package app.store;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 map the first column to a String. Kinds 18 and 19 are the bodies that fill the
 * "fields" object of a search request part; they add nothing.
 */
public final class FieldSetter implements Function1 {
    public final int kind;

    public FieldSetter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 18:
            case 19:
                return Unit.INSTANCE;
            // Any kind besides 18 and 19 lands here, so the argument must then be a SqlCursor or
            // the cast throws.
            default:
                return ((SqlCursor) obj).getString(0);
        }
    }
}
