/*
 * Dispatches on a kind number fixed at construction, so one class can serve as many different
 * query callbacks. Most kinds take a Consumer and pass it one table name, then return
 * UnitValue.INSTANCE. Kinds 8 and 27 pass a StatementBinder to DiscoveryRows.bindLong. The rest
 * read a Row by column position and turn it into an object, either through a factory singleton's
 * invoke or by calling a constructor directly. Because kind never changes after construction, each
 * instance always takes the same branch, and the caller must pass the argument type that branch
 * casts to.
 */
package app.store;

import core.UnitValue;
import discovery.DiscoveryRows;
import function.Consumer;
import java.util.Objects;
import sql.Row;
import sql.StatementBinder;

/** Query callbacks selected by {@code kind}: table-change notifications, parameter binders and row mappers. */
public final class RowMapper implements Consumer {

    /**
     * Values 0 to 28 pick a named case; any other value, including negatives, falls through to the
     * default row mapper.
     */
    public final int kind;

    public RowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts obj without checking it, so an argument of the wrong type fails with
        // ClassCastException. Notifying and binding branches return UnitValue.INSTANCE rather than
        // null.
        switch (kind) {
            // Several kinds report the same table name: source for 13, 16 and 19, channel for 2
            // and 17, and profile for 22, 24 and 25.
            case 0:
                Consumer it = (Consumer) obj;
                it.apply("p_favorite");
                return UnitValue.INSTANCE;
            case 1:
                Consumer it2 = (Consumer) obj;
                it2.apply("channel_group");
                return UnitValue.INSTANCE;
            case 2:
                Consumer it3 = (Consumer) obj;
                it3.apply("channel");
                return UnitValue.INSTANCE;
            case 3:
                // Reads a two-column row of a required string key and a long. A null in column 1
                // throws NullPointerException before settingRowMapper.invoke is called.
                SettingRowMapper settingRowMapper = SettingRowMapper.INSTANCE;
                Row row = (Row) obj;
                String string = DiscoveryRows.requireString(row, 0);
                Long value = row.getLong(1);
                Objects.requireNonNull(value);
                return settingRowMapper.invoke(string, value);
            case 4:
                // Columns 0, 1, 3, 4, 5 and 6 must be non-null. Column 2 may be null and is passed
                // on as is. The longs go first, then the strings. For example, a row ("a", "b",
                // null, 7, "c", 8, 9) becomes SyncItem(7, 8, 9, "a", "b", null, "c").
                ConstructorRefSevenAlt constructorRefSevenAlt = ConstructorRefSevenAlt.FACTORY;
                Row row2 = (Row) obj;
                String string2 = DiscoveryRows.requireString(row2, 0);
                String string3 = row2.getString(1);
                Objects.requireNonNull(string3);
                String string4 = row2.getString(2);
                Long l = row2.getLong(3);
                Objects.requireNonNull(l);
                String string5 = row2.getString(4);
                Objects.requireNonNull(string5);
                Long l2 = row2.getLong(5);
                Objects.requireNonNull(l2);
                Number number = row2.getLong(6);
                Objects.requireNonNull(number);
                // Unboxing happens only after the null checks, so a missing value surfaces as an
                // explicit requireNonNull failure.
                long longValue = l.longValue();
                long longValue2 = l2.longValue();
                long longValue3 = number.longValue();
                // The factory's result is unused; getClass only makes a null FACTORY fail here
                // with NullPointerException before the SyncItem is constructed.
                constructorRefSevenAlt.getClass();
                return new SyncItem(longValue, longValue2, longValue3, string2, string3, string4, string5);
            case 5:
                Consumer it4 = (Consumer) obj;
                it4.apply("epg_channel");
                return UnitValue.INSTANCE;
            case 6:
                // All four columns are required; column 3 is handed to invoke as a boxed Long.
                EasySettingFactory easySettingFactory = EasySettingFactory.FACTORY;
                Row row3 = (Row) obj;
                String string6 = DiscoveryRows.requireString(row3, 0);
                String string7 = row3.getString(1);
                Objects.requireNonNull(string7);
                String string8 = row3.getString(2);
                Objects.requireNonNull(string8);
                Long l9 = row3.getLong(3);
                Objects.requireNonNull(l9);
                return easySettingFactory.invoke(string6, string7, string8, l9);
            case 7:
                Consumer it5 = (Consumer) obj;
                it5.apply("watch_progress");
                return UnitValue.INSTANCE;
            case 8:
                // Ignores any row data and always calls bindLong with the constants 1L and 0; case
                // 27 does exactly the same.
                StatementBinder bindBlobOf = (StatementBinder) obj;
                DiscoveryRows.bindLong(bindBlobOf, 1L, 0);
                return UnitValue.INSTANCE;
            case 9:
                Consumer it6 = (Consumer) obj;
                it6.apply("p_setting");
                return UnitValue.INSTANCE;
            case 10:
                Consumer it7 = (Consumer) obj;
                it7.apply("sync_peer");
                return UnitValue.INSTANCE;
            case 11:
                // Maps a three-column row of strings, all of them required, through
                // ProfileRowConstructor.invoke.
                ProfileRowConstructor profileRowConstructor = ProfileRowConstructor.FACTORY;
                Row row4 = (Row) obj;
                String string10 = DiscoveryRows.requireString(row4, 0);
                String string11 = row4.getString(1);
                Objects.requireNonNull(string11);
                String string12 = row4.getString(2);
                Objects.requireNonNull(string12);
                return profileRowConstructor.invoke(string10, string11, string12);
            case 12:
                Consumer it8 = (Consumer) obj;
                it8.apply("programme");
                return UnitValue.INSTANCE;
            case 13:
                Consumer it9 = (Consumer) obj;
                it9.apply("source");
                return UnitValue.INSTANCE;
            case 14:
                Consumer it10 = (Consumer) obj;
                it10.apply("recent_channel");
                return UnitValue.INSTANCE;
            case 15:
                Consumer it11 = (Consumer) obj;
                it11.apply("podcast_episode");
                return UnitValue.INSTANCE;
            case 16:
                Consumer it12 = (Consumer) obj;
                it12.apply("source");
                return UnitValue.INSTANCE;
            case 17:
                Consumer it13 = (Consumer) obj;
                it13.apply("channel");
                return UnitValue.INSTANCE;
            case 18:
                Consumer it14 = (Consumer) obj;
                it14.apply("podcast");
                return UnitValue.INSTANCE;
            case 19:
                Consumer it15 = (Consumer) obj;
                it15.apply("source");
                return UnitValue.INSTANCE;
            case 20:
                // Reads 18 columns, 0 through 17. Column 0 goes through DiscoveryRows.requireLong.
                // Columns 1, 2, 3, 9, 11, 14, 16 and 17 are null-checked; columns 4 to 8, 10, 12,
                // 13 and 15 may be null.
                PodcastFactory podcastFactory = PodcastFactory.FACTORY;
                Row row5 = (Row) obj;
                Long l3 = DiscoveryRows.requireLong(row5, 0);
                String string13 = row5.getString(1);
                Objects.requireNonNull(string13);
                String string14 = row5.getString(2);
                Objects.requireNonNull(string14);
                String string15 = row5.getString(3);
                Objects.requireNonNull(string15);
                String string16 = row5.getString(4);
                String string17 = row5.getString(5);
                String string18 = row5.getString(6);
                String string19 = row5.getString(7);
                String string20 = row5.getString(8);
                String string21 = row5.getString(9);
                Objects.requireNonNull(string21);
                String string22 = row5.getString(10);
                Number number2 = row5.getLong(11);
                Objects.requireNonNull(number2);
                Long l4 = row5.getLong(12);
                Long l5 = row5.getLong(13);
                String string23 = row5.getString(14);
                Objects.requireNonNull(string23);
                String string24 = row5.getString(15);
                Long l6 = row5.getLong(16);
                Objects.requireNonNull(l6);
                Number number3 = row5.getLong(17);
                Objects.requireNonNull(number3);
                // As in case 4, this only forces a null check on the singleton; the object is
                // built with the constructor below.
                podcastFactory.getClass();
                long longValue4 = l3.longValue();
                // Columns 12 and 13 stay boxed, so PodcastByKey can receive null for them; the
                // other numeric columns are unboxed to long.
                return new PodcastByKey(longValue4, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, number2.longValue(), l4, l5, string23, string24, l6.longValue(), number3.longValue());
            case 21:
                // Returns only the first column of the row as a required string, which suits
                // single-column results.
                return DiscoveryRows.requireString((Row) obj, 0);
            case 22:
                Consumer it16 = (Consumer) obj;
                it16.apply("profile");
                return UnitValue.INSTANCE;
            case 23:
                Consumer it17 = (Consumer) obj;
                it17.apply("p_watch_progress");
                return UnitValue.INSTANCE;
            case 24:
                Consumer it18 = (Consumer) obj;
                it18.apply("profile");
                return UnitValue.INSTANCE;
            case 25:
                Consumer it19 = (Consumer) obj;
                it19.apply("profile");
                return UnitValue.INSTANCE;
            case 26:
                // Same column layout, null rules and SyncItem argument order as case 4; only the
                // singleton that is null-checked differs.
                SourceFactoryAlt sourceFactoryAlt = SourceFactoryAlt.FACTORY;
                Row row6 = (Row) obj;
                String string25 = DiscoveryRows.requireString(row6, 0);
                String string26 = row6.getString(1);
                Objects.requireNonNull(string26);
                String string27 = row6.getString(2);
                Long l7 = row6.getLong(3);
                Objects.requireNonNull(l7);
                String string28 = row6.getString(4);
                Objects.requireNonNull(string28);
                Long l8 = row6.getLong(5);
                Objects.requireNonNull(l8);
                Number number4 = row6.getLong(6);
                Objects.requireNonNull(number4);
                long longValue5 = l7.longValue();
                long longValue6 = l8.longValue();
                long longValue7 = number4.longValue();
                sourceFactoryAlt.getClass();
                return new SyncItem(longValue5, longValue6, longValue7, string25, string26, string27, string28);
            case 27:
                // Identical to case 8.
                StatementBinder bindBlobOf2 = (StatementBinder) obj;
                DiscoveryRows.bindLong(bindBlobOf2, 1L, 0);
                return UnitValue.INSTANCE;
            case 28:
                Consumer it20 = (Consumer) obj;
                it20.apply("favorite");
                return UnitValue.INSTANCE;
            // Same two-column shape as case 3, a required string key and a required long, but
            // built through KeyedFactory.invoke.
            default:
                KeyedFactory keyedFactory = KeyedFactory.FACTORY;
                Row row7 = (Row) obj;
                String string29 = DiscoveryRows.requireString(row7, 0);
                Long value2 = row7.getLong(1);
                Objects.requireNonNull(value2);
                return keyedFactory.invoke(string29, value2);
        }
    }
}
