/*
 * Holds the seventeen values of one row and, on invoke, binds them to statement parameters 0
 * through 16 in constructor order.
 */
package app.store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.sql.StatementBinder;

public final class RowBinder implements Function1 {
    public final String key;
    public final long first;
    public final String subtitle;
    public final String tags;
    public final String poster;
    public final long time;
    /**
     * Boxed, unlike the other numbers, so it can be null. It is handed to bindLong as is.
     */
    public final Long optional;
    public final String note;
    public final long count;
    public final String third;
    public final String title;
    public final String extra;
    public final long amount;
    public final String subnote;
    public final String detail;
    public final String label;
    public final long stamp;

    public RowBinder(String key, long first, String subtitle, String tags, String poster, long time, Long optional, String note,
              long count, String third, String title, String extra, long amount, String subnote, String detail, String label, long stamp) {
        this.key = key;
        this.first = first;
        this.subtitle = subtitle;
        this.tags = tags;
        this.poster = poster;
        this.time = time;
        this.optional = optional;
        this.note = note;
        this.count = count;
        this.third = third;
        this.title = title;
        this.extra = extra;
        this.amount = amount;
        this.subnote = subnote;
        this.detail = detail;
        this.label = label;
        this.stamp = stamp;
    }

    @Override
    public final Object invoke(Object obj) {
        StatementBinder binder = (StatementBinder) obj;
        // Only the binder is null-checked. None of the string fields is checked, so any of them
        // may reach bindString as null.
        binder.getClass();
        // Indices follow the field order strictly, from key at 0 and first at 1 through to stamp
        // at 16. The statement's placeholders must list its columns in that same order, and
        // inserting a field here shifts every later index.
        binder.bindString(key, 0);
        binder.bindLong(1, first);
        binder.bindString(subtitle, 2);
        binder.bindString(tags, 3);
        binder.bindString(poster, 4);
        binder.bindLong(5, time);
        binder.bindLong(6, optional);
        binder.bindString(note, 7);
        binder.bindLong(8, count);
        binder.bindString(third, 9);
        binder.bindString(title, 10);
        binder.bindString(extra, 11);
        binder.bindLong(12, amount);
        binder.bindString(subnote, 13);
        binder.bindString(detail, 14);
        binder.bindString(label, 15);
        binder.bindLong(16, stamp);
        return Unit.INSTANCE;
    }
}
