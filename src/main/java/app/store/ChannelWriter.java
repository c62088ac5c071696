/*
 * Binds one wide row of 23 values into a StatementBinder when invoked as a Function1, then returns
 * Unit. Both constructors fill the same fields and set variant, which tells invoke which binding
 * layout to use: the Long-ended constructor sets 1 and the String-ended one sets 0. Both layouts
 * fill positions 0 to 22. They differ in the order of the middle columns and in the type of the
 * last value, and each constructor takes its parameters in the same order as its own layout.
 */
package app.store;

import app.discovery.SqlHelper;
import db.StatementBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelWriter implements Function1 {
    /**
     * Set only by the constructors: 0 selects the String layout, and any other value selects the
     * Long layout in the default branch.
     */
    public final int variant;
    public final long $id;
    public final String $name;
    public final long $score;
    public final String $url;
    public final String $label;
    public final String $channel;
    public final String $detail;
    public final String $info;
    public final String $extra;
    public final String $lastOpen;
    public final String $updatedAt;
    public final String $note;
    public final long $count;
    public final String $meta;
    public final String $row;
    public final String $tag;
    public final String $comment;
    public final long $sourceId;
    public final String $summary;
    public final String $caption;
    public final String $remark;
    public final String $suffix;
    // Holds a String when variant is 0 and a Long otherwise.
    public final Object $lastValue;

    /**
     * Sets variant 1, so invoke binds count at 12, sourceId at 17 and lastValue as a Long at 22.
     * The parameters follow that same column order.
     */
    public ChannelWriter(long id, String name, long score, String url, String label, String channel, String detail, String info, String extra, String lastOpen, String updatedAt, String note, long count, String meta, String row, String tag, String comment, long sourceId, String summary, String caption, String remark, String suffix, Long lastValue) {
        this.variant = 1;
        this.$id = id;
        this.$name = name;
        this.$score = score;
        this.$url = url;
        this.$label = label;
        this.$channel = channel;
        this.$detail = detail;
        this.$info = info;
        this.$extra = extra;
        this.$lastOpen = lastOpen;
        this.$updatedAt = updatedAt;
        this.$note = note;
        this.$count = count;
        this.$meta = meta;
        this.$row = row;
        this.$tag = tag;
        this.$comment = comment;
        this.$sourceId = sourceId;
        this.$summary = summary;
        this.$caption = caption;
        this.$remark = remark;
        this.$suffix = suffix;
        this.$lastValue = lastValue;
    }

    /**
     * Fills one statement per call from the captured final fields, so the same writer can be
     * invoked again with another statement. obj must be a StatementBinder or the cast throws
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                String lastText = (String) this.$lastValue;
                StatementBinder statement = (StatementBinder) obj;
                // Position 0 goes through SqlHelper rather than the binder itself. bindString
                // takes the value first and the index second, while bindLong takes the index
                // first.
                SqlHelper.bindLong(statement, this.$id, 0);
                statement.bindString(this.$name, 1);
                statement.bindLong(2, this.$score);
                statement.bindString(this.$url, 3);
                statement.bindString(this.$label, 4);
                statement.bindString(this.$channel, 5);
                statement.bindString(this.$detail, 6);
                statement.bindString(this.$info, 7);
                statement.bindString(this.$extra, 8);
                statement.bindString(this.$lastOpen, 9);
                statement.bindString(this.$updatedAt, 10);
                statement.bindString(this.$note, 11);
                // Here the String layout starts to differ: meta, row and tag take 12 to 14, count
                // takes 15, comment 16, summary 17 and sourceId 18.
                statement.bindString(this.$meta, 12);
                statement.bindString(this.$row, 13);
                statement.bindString(this.$tag, 14);
                statement.bindLong(15, this.$count);
                statement.bindString(this.$comment, 16);
                statement.bindString(this.$summary, 17);
                statement.bindLong(18, this.$sourceId);
                statement.bindString(this.$caption, 19);
                statement.bindString(this.$remark, 20);
                statement.bindString(this.$suffix, 21);
                // Slot 22 carries lastValue as text. The cast above would throw ClassCastException
                // for a Long, but the variant-0 constructor accepts only a String.
                statement.bindString(lastText, 22);
                return unitValue;
            }
            default: {
                // Only the first constructor produces a variant other than 0, and it stores a
                // Long, so this cast matches.
                Long lastNumber = (Long) this.$lastValue;
                StatementBinder statement2 = (StatementBinder) obj;
                SqlHelper.bindLong(statement2, this.$id, 0);
                statement2.bindString(this.$name, 1);
                statement2.bindLong(2, this.$score);
                statement2.bindString(this.$url, 3);
                statement2.bindString(this.$label, 4);
                statement2.bindString(this.$channel, 5);
                statement2.bindString(this.$detail, 6);
                statement2.bindString(this.$info, 7);
                statement2.bindString(this.$extra, 8);
                statement2.bindString(this.$lastOpen, 9);
                statement2.bindString(this.$updatedAt, 10);
                statement2.bindString(this.$note, 11);
                // In the Long layout count comes before meta, so meta, row and tag shift to 13 to
                // 15, and sourceId at 17 comes before summary at 18.
                statement2.bindLong(12, this.$count);
                statement2.bindString(this.$meta, 13);
                statement2.bindString(this.$row, 14);
                statement2.bindString(this.$tag, 15);
                statement2.bindString(this.$comment, 16);
                statement2.bindLong(17, this.$sourceId);
                statement2.bindString(this.$summary, 18);
                statement2.bindString(this.$caption, 19);
                statement2.bindString(this.$remark, 20);
                statement2.bindString(this.$suffix, 21);
                // The last slot is bound as a number here instead of as text.
                statement2.bindLong(22, lastNumber);
                return unitValue;
            }
        }
    }

    /**
     * Sets variant 0. The parameters put meta, row and tag before count, and summary before
     * sourceId, which is the order case 0 binds them, and lastValue is a String.
     */
    public ChannelWriter(long id, String name, long score, String url, String label, String channel, String detail, String info, String extra, String lastOpen, String updatedAt, String note, String meta, String row, String tag, long count, String comment, String summary, long sourceId, String caption, String remark, String suffix, String lastValue) {
        this.variant = 0;
        this.$id = id;
        this.$name = name;
        this.$score = score;
        this.$url = url;
        this.$label = label;
        this.$channel = channel;
        this.$detail = detail;
        this.$info = info;
        this.$extra = extra;
        this.$lastOpen = lastOpen;
        this.$updatedAt = updatedAt;
        this.$note = note;
        this.$meta = meta;
        this.$row = row;
        this.$tag = tag;
        this.$count = count;
        this.$comment = comment;
        this.$summary = summary;
        this.$sourceId = sourceId;
        this.$caption = caption;
        this.$remark = remark;
        this.$suffix = suffix;
        this.$lastValue = lastValue;
    }
}
