/*
 * Binds three statement parameters, one number and two strings, in one of two layouts chosen by
 * which constructor was used.
 */
package app.store;

import kotlin.Unit;
import app.discovery.Helpers;
import kotlin.jvm.functions.Function1;
import app.sql.StatementBinder;

public final class ParamBinder implements Function1 {
    /**
     * Set to 0 by the (long, String, String) constructor and to 1 by the (String, String, long)
     * one. Any value other than 0 takes the default layout.
     */
    public final int mode;
    public final long optional;
    public final String label;
    public final String value;

    public ParamBinder(long optional, String label, String value) {
        mode = 0;
        this.optional = optional;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        StatementBinder binder = (StatementBinder) obj;
        switch (mode) {

        // Binds the number first, then both strings.
        case 0:
            // Example: new ParamBinder(7, a, b) binds 7 at index 0, a at 1 and b at 2, while new
            // ParamBinder(a, b, 7) binds a at 0, b at 1 and 7 at 2.
            Helpers.bindLongAt(binder, optional, 0);
            binder.bindString(label, 1);
            binder.bindString(value, 2);
            break;

        // Binds both strings first, then the number.
        default:
            binder.getClass();
            binder.bindString(label, 0);
            binder.bindString(value, 1);
            // bindLong takes the index first, unlike bindString, which takes the value first.
            binder.bindLong(2, optional);
        }

        return Unit.INSTANCE;
    }

    public ParamBinder(String label, String value, long optional) {
        mode = 1;
        this.label = label;
        this.value = value;
        this.optional = optional;
    }
}
