/*
 * Single Consumer whose kind picks one of two jobs: telling a listener which table changed, or
 * turning a database Row into a typed record. Listener kinds call apply on the given Consumer with
 * a table name and return UnitValue.INSTANCE; mapper kinds read columns by index, reject nulls in
 * required columns, unbox longs and hand the values to a factory or constructor. The caller must
 * pass a Consumer or a Row to match the kind, otherwise the cast throws ClassCastException.
 */
package app.store;

import app.discovery.RowAccess;
import core.UnitValue;
import function.Consumer;
import sql.Row;

/** Row mappers and table-change notifications, selected by {@link #kind}. */
public final class QueryCallbacks implements Consumer {
    /**
     * Fixed at construction; 0 to 28 select a case and any other value selects the 18-column
     * default mapper.
     */
    public final int kind;

    @Override // function.Consumer
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Cases 0, 2, 6, 10, 13, 14, 16, 19, 20, 21 and 22 only report a table name to the
            // listener; several report the same name, such as channel for 2, 13 and 16.
            case 0: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                // The listener receives only the table name string, and its return value is
                // ignored.
                listener.apply("podcast");
                return UnitValue.INSTANCE;
            }
            case 1: {
                LongStringConstructor longStringConstructor = LongStringConstructor.INSTANCE;
                // Column 0 comes through RowAccess.stringAt and column 1 must be a non-null long,
                // then both go to LongStringConstructor.
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                Long value = row.getLong(1);
                // getClass() on the boxed Long throws NullPointerException for a null column value
                // before the value is used.
                value.getClass();
                return longStringConstructor.invoke(key, value);
            }
            case 2: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("channel");
                return UnitValue.INSTANCE;
            }
            case 3: {
                ConstructorRefSeven constructorRefSeven = ConstructorRefSeven.FACTORY;
                // Reads the seven columns in the order syncChangesSince selects them (scope, key,
                // value, stamp, origin, seq, pending) but passes them to SyncItem as stamp, seq,
                // pending, scope, key, value, origin; value is read without a null check.
                Row row = (Row) obj;
                String scope = RowAccess.stringAt(row, 0);
                String key = row.getString(1);
                key.getClass();
                String value = row.getString(2);
                Long stamp = row.getLong(3);
                stamp.getClass();
                String origin = row.getString(4);
                origin.getClass();
                Long seq = row.getLong(5);
                seq.getClass();
                Number pending = row.getLong(6);
                pending.getClass();
                constructorRefSeven.getClass();
                // Each Long was null-checked above, so unboxing cannot throw; for example stamp 5,
                // seq 9, pending 0 with scope s, key k, value null and origin o yields SyncItem(5,
                // 9, 0, "s", "k", null, "o").
                long stampValue = ((Number) stamp).longValue();
                long seqValue = ((Number) seq).longValue();
                long pendingValue = ((Number) pending).longValue();
                key.getClass();
                origin.getClass();
                return new SyncItem(stampValue, seqValue, pendingValue, scope, key, value, origin);
            }
            case 4: {
                // Same column reads and SyncItem construction as case 3; only the factory object
                // that is null-checked differs.
                SourceFactory sourceFactory = SourceFactory.FACTORY;
                Row row = (Row) obj;
                String scope = RowAccess.stringAt(row, 0);
                String key = row.getString(1);
                key.getClass();
                String value = row.getString(2);
                Long stamp = row.getLong(3);
                stamp.getClass();
                String origin = row.getString(4);
                origin.getClass();
                Long seq = row.getLong(5);
                seq.getClass();
                Number pending = row.getLong(6);
                pending.getClass();
                sourceFactory.getClass();
                long stampValue = ((Number) stamp).longValue();
                long seqValue = ((Number) seq).longValue();
                long pendingValue = ((Number) pending).longValue();
                key.getClass();
                origin.getClass();
                return new SyncItem(stampValue, seqValue, pendingValue, scope, key, value, origin);
            }
            case 5: {
                ObjectFactoryRef objectFactoryRef = ObjectFactoryRef.OBJECT_FACTORY;
                Row row = (Row) obj;
                // Passes five columns to ObjectFactoryRef.k; columns 2 and 3 are required, while
                // columns 1 and 4 may be null.
                String key = RowAccess.stringAt(row, 0);
                String column1 = row.getString(1);
                String column2 = row.getString(2);
                column2.getClass();
                Long column3 = row.getLong(3);
                column3.getClass();
                return objectFactoryRef.k(key, column1, column2, column3, row.getString(4));
            }
            case 6: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("stream");
                return UnitValue.INSTANCE;
            }
            case 7: {
                StreamsRowMapper streamsRowMapper = StreamsRowMapper.INSTANCE;
                // Builds a RefName through StreamsRowMapper, whose invoke also rejects a null key
                // or name; column 2 may be null.
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                String name = row.getString(1);
                name.getClass();
                return streamsRowMapper.invoke(key, name, row.getString(2));
            }
            case 8: {
                ChannelStreamQuery channelStreamQuery = ChannelStreamQuery.INSTANCE;
                // Columns 1 and 2 are required, while columns 3 and 4 go to
                // ChannelStreamQuery.create unchecked.
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                String column1 = row.getString(1);
                column1.getClass();
                String column2 = row.getString(2);
                column2.getClass();
                return channelStreamQuery.create(key, column1, column2, row.getString(3), row.getString(4));
            }
            case 9: {
                ChannelStreamsRowMapper channelStreamsRowMapper = ChannelStreamsRowMapper.INSTANCE;
                // Column 1 is checked here and again inside ChannelStreamsRowMapper.invoke, which
                // also rejects a null key.
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                String value = row.getString(1);
                value.getClass();
                return channelStreamsRowMapper.invoke(key, value);
            }
            case 10: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                // Case 10 is the only case that reports channel_slot, and case 19 the only one for
                // channel_group.
                listener.apply("channel_slot");
                return UnitValue.INSTANCE;
            }
            case 11:
                // Cases 11 and 27 return the long in column 0 as produced by RowAccess.longAt,
                // with no factory.
                return RowAccess.longAt((Row) obj, 0);
            case 12: {
                PairFactoryAlt pairFactoryAlt = PairFactoryAlt.FACTORY;
                Row row = (Row) obj;
                // Neither column is null-checked in this case.
                return pairFactoryAlt.invoke(RowAccess.stringAt(row, 0), row.getString(1));
            }
            case 13: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("channel");
                return UnitValue.INSTANCE;
            }
            case 14: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("podcast_episode");
                return UnitValue.INSTANCE;
            }
            case 15: {
                IdStringRowConstructor idStringRowConstructor = IdStringRowConstructor.INSTANCE;
                Row row = (Row) obj;
                // Case 15 pairs the long in column 0 with a required string in column 1.
                Long id = RowAccess.longAt(row, 0);
                String value = row.getString(1);
                value.getClass();
                return idStringRowConstructor.invoke(id, value);
            }
            case 16: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("channel");
                return UnitValue.INSTANCE;
            }
            case 17: {
                PairFactory pairFactory = PairFactory.FACTORY;
                Row row = (Row) obj;
                // Column 1 must be non-null; key and value go to PairFactory in that order.
                String key = RowAccess.stringAt(row, 0);
                String value = row.getString(1);
                value.getClass();
                return pairFactory.invoke(key, value);
            }
            case 18: {
                InitFunction5 initFunction5 = InitFunction5.INSTANCE;
                // Builds StashedProgressRows from a key, an optional string and four required
                // longs in columns 2 to 5, unboxed in column order.
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                String column1 = row.getString(1);
                Long column2 = row.getLong(2);
                column2.getClass();
                Long column3 = row.getLong(3);
                column3.getClass();
                Long column4 = row.getLong(4);
                column4.getClass();
                Long column5 = row.getLong(5);
                column5.getClass();
                initFunction5.getClass();
                return new StashedProgressRows(key, column1, ((Number) column2).longValue(), ((Number) column3).longValue(), ((Number) column4).longValue(), ((Number) column5).longValue());
            }
            case 19: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("channel_group");
                return UnitValue.INSTANCE;
            }
            case 20: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("programme");
                return UnitValue.INSTANCE;
            }
            case 21: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("stream");
                return UnitValue.INSTANCE;
            }
            case 22: {
                Consumer listener = (Consumer) obj;
                listener.getClass();
                listener.apply("podcast");
                return UnitValue.INSTANCE;
            }
            case 23: {
                LongStringStringConstructor longStringStringConstructor = LongStringStringConstructor.INSTANCE;
                Row row = (Row) obj;
                // A long id, an optional string in column 1 and a required string in column 2.
                Long id = RowAccess.longAt(row, 0);
                String column1 = row.getString(1);
                String column2 = row.getString(2);
                column2.getClass();
                return longStringStringConstructor.invoke(id, column1, column2);
            }
            case 24: {
                // Cases 24, 25 and 28 read the same string and required long and differ only in
                // the factory that receives them.
                StringLongConstructor stringLongConstructor = StringLongConstructor.FACTORY;
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                Long value = row.getLong(1);
                value.getClass();
                return stringLongConstructor.invoke(key, value);
            }
            case 25: {
                StringLongFactory stringLongFactory = StringLongFactory.FACTORY;
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                Long value = row.getLong(1);
                value.getClass();
                return stringLongFactory.invoke(key, value);
            }
            case 26: {
                StringPairConstructor stringPairConstructor = StringPairConstructor.INSTANCE;
                Row row = (Row) obj;
                // Case 26 is the string and string version, with column 1 required.
                String key = RowAccess.stringAt(row, 0);
                String value = row.getString(1);
                value.getClass();
                return stringPairConstructor.invoke(key, value);
            }
            case 27:
                return RowAccess.longAt((Row) obj, 0);
            case 28: {
                KeyValueRowConstructor keyValueRowConstructor = KeyValueRowConstructor.FACTORY;
                Row row = (Row) obj;
                String key = RowAccess.stringAt(row, 0);
                Long value = row.getLong(1);
                value.getClass();
                return keyValueRowConstructor.invoke(key, value);
            }
            default: {
                // Reached for any kind not listed above. Maps an 18-column row to StreamInOrder;
                // columns 1, 4, 6, 8, 9, 11 and 13 are required, columns 2, 3, 5, 7, 10, 12, 14,
                // 15 and 16 may be null, and column 17 is passed as a nullable Long without
                // unboxing.
                ChannelDetailQuery channelDetailQuery = ChannelDetailQuery.INSTANCE;
                Row row = (Row) obj;
                String channelKey = RowAccess.stringAt(row, 0);
                String name = row.getString(1);
                name.getClass();
                String logo = row.getString(2);
                String group = row.getString(3);
                Long column4 = row.getLong(4);
                column4.getClass();
                String tvg = row.getString(5);
                Long column6 = row.getLong(6);
                column6.getClass();
                String xmltv = row.getString(7);
                String column8 = row.getString(8);
                column8.getClass();
                String country = row.getString(9);
                country.getClass();
                String provider = row.getString(10);
                Number column11 = row.getLong(11);
                column11.getClass();
                String quality = row.getString(12);
                String column13 = row.getString(13);
                column13.getClass();
                String tier = row.getString(14);
                String customName = row.getString(15);
                String iconLocal = row.getString(16);
                Long column17 = row.getLong(17);
                channelDetailQuery.getClass();
                // Only the three required numeric columns 4, 6 and 11 are unboxed to long; the
                // constructor arguments follow column order 0 to 17.
                long value4 = ((Number) column4).longValue();
                long value6 = ((Number) column6).longValue();
                long value11 = ((Number) column11).longValue();
                column8.getClass();
                column13.getClass();
                return new StreamInOrder(channelKey, name, logo, group, value4, tvg, value6, xmltv, column8, country, provider, value11, quality, column13, tier, customName, iconLocal, column17);
            }
        }
    }

    public QueryCallbacks(int kind) {
        this.kind = kind;
    }
}
