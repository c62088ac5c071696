/*
 * Packs many small query callbacks into one Function1 chosen by queryId. Most ids take a consumer
 * Function1 and call it once with a table name such as profile or series, then return Unit. Ids 6,
 * 8, 18, 19, 24 and 28 instead map a database Row to a typed object, and 17 and 23 read a single
 * column. The caller must pass the argument type that matches the id, because each branch casts
 * obj unchecked and a mismatch throws ClassCastException.
 */
package app.store;

import app.discovery.RowHelpers;
import kotlin.Unit;
import s2.Row;
import kotlin.jvm.functions.Function1;

public final class TableQueries implements Function1 {
    /**
     * Set once at construction; any value outside 0 to 28 falls to the default branch, which
     * reports the profile table.
     */
    public final int queryId;

    public TableQueries(int i) {
        this.queryId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Names used by several branches are held in locals, while rating_view, movie, setting and
        // easy are written inline.
        String profileTable = "profile";
        String episodeTable = "episode";
        String seriesTable = "series";
        String streamGroupTable = "stream_group";
        String favoriteTable = "favorite";
        String pFavoriteTable = "p_favorite";
        String pRatingViewTable = "p_rating_view";
        String pRatingMineTable = "p_rating_mine";
        String pWatchProgressTable = "p_watch_progress";
        String watchProgressTable = "watch_progress";
        String podcastEpisodeTable = "podcast_episode";
        String pSettingTable = "p_setting";
        int i = this.queryId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Table-name branches cast obj to Function1 and null-check it with getClass before
                // passing it the name; the consumer's own return value is dropped and Unit is
                // returned.
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke("rating_view");
                return unit;
            }
            case 1: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(profileTable);
                return unit;
            }
            case 2: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pFavoriteTable);
                return unit;
            }
            // Ids 3 and 10 report the same table, p_rating_mine.
            case 3: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pRatingMineTable);
                return unit;
            }
            case 4: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pSettingTable);
                return unit;
            }
            // Ids 5, 14 and 15 all report series.
            case 5: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(seriesTable);
                return unit;
            }
            case 6: {
                // Column 0 goes through RowHelpers.requireLong, and columns 1 to 4 and 6 are
                // fetched and then null-checked with getClass, so a null there throws
                // NullPointerException; column 5 is the only nullable one.
                Row row = (Row) obj;
                SeriesProgressRowConstructor seriesProgressRowConstructor = SeriesProgressRowConstructor.FACTORY;
                Long column0 = RowHelpers.requireLong(row, 0);
                String column1 = row.getString(1);
                column1.getClass();
                Long column2 = row.getLong(2);
                column2.getClass();
                String column3 = row.getString(3);
                column3.getClass();
                String column4 = row.getString(4);
                column4.getClass();
                String column5 = row.getString(5);
                Number column6 = row.getLong(6);
                column6.getClass();
                // The factory is only null-checked, never called: the constructor runs directly
                // with the three longs (columns 0, 2 and 6) first and the four strings after, the
                // same reordering SeriesProgressRowConstructor uses.
                seriesProgressRowConstructor.getClass();
                return new SeriesProgressRow(((Number) column0).longValue(), column2.longValue(), column6.longValue(), column1, column3, column4, column5);
            }
            case 7: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pWatchProgressTable);
                return unit;
            }
            case 8: {
                // Same column layout and null rules as id 6, but the result is a VisMovie built
                // through its constructor directly.
                Row row = (Row) obj;
                ProgressRowConstructor progressRowConstructor = ProgressRowConstructor.FACTORY;
                Long column0 = RowHelpers.requireLong(row, 0);
                String column1 = row.getString(1);
                column1.getClass();
                Long column2 = row.getLong(2);
                column2.getClass();
                String column3 = row.getString(3);
                column3.getClass();
                String column4 = row.getString(4);
                column4.getClass();
                String column5 = row.getString(5);
                Number column6 = row.getLong(6);
                column6.getClass();
                progressRowConstructor.getClass();
                return new VisMovie(((Number) column0).longValue(), column2.longValue(), column6.longValue(), column1, column3, column4, column5);
            }
            case 9: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(streamGroupTable);
                return unit;
            }
            case 10: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pRatingMineTable);
                return unit;
            }
            case 11: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(podcastEpisodeTable);
                return unit;
            }
            case 12: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke("movie");
                return unit;
            }
            case 13: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pRatingViewTable);
                return unit;
            }
            case 14: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(seriesTable);
                return unit;
            }
            case 15: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(seriesTable);
                return unit;
            }
            case 16: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(episodeTable);
                return unit;
            }
            case 17:
                // Returns column 0 as a String via RowHelpers.requireString; no row object is
                // built.
                return RowHelpers.requireString((Row) obj, 0);
            case 18: {
                // Columns 0 to 3 are required, with column 3 unboxed to a long, and columns 4 to 7
                // may be null; the SyncPeer is built directly rather than through
                // EpisodeRecordConstructor.
                Row row = (Row) obj;
                EpisodeRecordConstructor episodeRecordConstructor = EpisodeRecordConstructor.FACTORY;
                String column0 = RowHelpers.requireString(row, 0);
                String column1 = row.getString(1);
                column1.getClass();
                String column2 = row.getString(2);
                column2.getClass();
                Long column3 = row.getLong(3);
                column3.getClass();
                String column4 = row.getString(4);
                Long column5 = row.getLong(5);
                Long column6 = row.getLong(6);
                Long column7 = row.getLong(7);
                episodeRecordConstructor.getClass();
                long longValue = ((Number) column3).longValue();
                return new SyncPeer(column0, column1, column2, longValue, column4, column5, column6, column7);
            }
            case 19: {
                // Column 0 is read with requireString, column 1 is the only optional value, and
                // the four longs in columns 2 to 5 are null-checked and unboxed before the
                // WatchProgressRow is built.
                Row row = (Row) obj;
                WatchProgressRef watchProgressRef = WatchProgressRef.WATCH_PROGRESS_FACTORY;
                String column0 = RowHelpers.requireString(row, 0);
                String column1 = row.getString(1);
                Long column2 = row.getLong(2);
                column2.getClass();
                Long column3 = row.getLong(3);
                column3.getClass();
                Long column4 = row.getLong(4);
                column4.getClass();
                Long column5 = row.getLong(5);
                column5.getClass();
                watchProgressRef.getClass();
                return new WatchProgressRow(column0, column1, column2.longValue(), column3.longValue(), column4.longValue(), column5.longValue());
            }
            case 20: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(pSettingTable);
                return unit;
            }
            case 21: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke("setting");
                return unit;
            }
            case 22: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(watchProgressTable);
                return unit;
            }
            case 23:
                // Reads one long from column 0 through RowHelpers.requireLong.
                return RowHelpers.requireLong((Row) obj, 0);
            case 24: {
                // Builds a Profile: columns 0, 2, 5 and 6 must be present and become longs, while
                // the strings in columns 1, 3 and 4 may be null.
                Row row = (Row) obj;
                StoredEntryConstructor storedEntryConstructor = StoredEntryConstructor.FACTORY;
                Long column0 = RowHelpers.requireLong(row, 0);
                String column1 = row.getString(1);
                Long column2 = row.getLong(2);
                column2.getClass();
                String column3 = row.getString(3);
                String column4 = row.getString(4);
                Long column5 = row.getLong(5);
                column5.getClass();
                Number column6 = row.getLong(6);
                column6.getClass();
                storedEntryConstructor.getClass();
                return new Profile(((Number) column0).longValue(), column1, column2.longValue(), column3, column4, column5.longValue(), column6.longValue());
            }
            case 25: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke("setting");
                return unit;
            }
            case 26: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(favoriteTable);
                return unit;
            }
            case 27: {
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke("easy");
                return unit;
            }
            case 28: {
                // Columns 0 to 3 are all required, and unlike the other row branches this one
                // calls the factory's invoke, so the result is whatever EasySettingFactoryCopy
                // returns.
                Row row = (Row) obj;
                EasySettingFactoryCopy easySettingFactoryCopy = EasySettingFactoryCopy.FACTORY;
                String column0 = RowHelpers.requireString(row, 0);
                String column1 = row.getString(1);
                column1.getClass();
                String column2 = row.getString(2);
                column2.getClass();
                Long column3 = row.getLong(3);
                column3.getClass();
                return easySettingFactoryCopy.invoke(column0, column1, column2, column3);
            }
            default: {
                // Every id not listed above, including negatives and values above 28, reports
                // profile, the same table as id 1.
                Function1 consumer = (Function1) obj;
                consumer.getClass();
                consumer.invoke(profileTable);
                return unit;
            }
        }
    }
}
