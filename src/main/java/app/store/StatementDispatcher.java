/*
 * Packs many small callbacks into one Function1 class, picked by the variant number given at
 * construction. Most variants take a Function1, pass it one fixed table name and return Unit.
 * Variants 2 and 7 instead turn a database Row into a result object, and variants 21, 25 and 28
 * bind the number 1 at position 0 of a StatementBinder. The caller must pass the argument type its
 * variant expects, or the cast throws ClassCastException.
 */
package app.store;

import app.discovery.SqlHelper;
import db.Row;
import db.StatementBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementDispatcher implements Function1 {
    /**
     * Any value outside 0 to 28, negative ones included, falls to the default branch.
     */
    public final int variant;

    public StatementDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        // Several names repeat under different variants: favorite at 0 and 22, visibility at 6 and
        // 9, p_favorite at 11 and 12, p_watch_progress at 3 and 18, p_recent_channel at 17 and 20,
        // and watch_progress at 19 and 26.
        switch (this.variant) {
            case 0:
                Function1 consumer = (Function1) obj;
                // A null consumer throws NullPointerException before the name is passed. The
                // consumer's own result is dropped and Unit is returned.
                consumer.getClass();
                consumer.invoke("favorite");
                return unitValue;
            case 1:
                Function1 consumer2 = (Function1) obj;
                consumer2.getClass();
                consumer2.invoke("easy");
                return unitValue;
            case 2: {
                // Reads three text columns from the row: column 0 through SqlHelper with no null
                // check, and columns 1 and 2 checked non-null. All three are then handed to
                // FACTORY's C.
                TripleStringFactory factory = TripleStringFactory.FACTORY;
                Row row = (Row) obj;
                String first = SqlHelper.readString(row, 0);
                String second = row.text(1);
                second.getClass();
                String third = row.text(2);
                third.getClass();
                return factory.C(first, second, third);
            }
            case 3:
                Function1 consumer3 = (Function1) obj;
                consumer3.getClass();
                consumer3.invoke("p_watch_progress");
                return unitValue;
            case 4:
                Function1 consumer4 = (Function1) obj;
                consumer4.getClass();
                consumer4.invoke("rating_view");
                return unitValue;
            case 5:
                Function1 consumer5 = (Function1) obj;
                consumer5.getClass();
                consumer5.invoke("source");
                return unitValue;
            case 6:
                Function1 consumer6 = (Function1) obj;
                consumer6.getClass();
                consumer6.invoke("visibility");
                return unitValue;
            case 7: {
                int delegatedProperties = AppDaos.$$delegatedProperties;
                // Maps a row to a TmdbMatchRow: column 0 is read through SqlHelper, column 1 as a
                // nullable Long, column 2 must be non-null, and columns 3 to 5 are passed on
                // unchecked.
                Row row2 = (Row) obj;
                String first = SqlHelper.readString(row2, 0);
                Long second = row2.optionalLong(1);
                String third = row2.text(2);
                third.getClass();
                String fourth = row2.text(3);
                String fifth = row2.text(4);
                String sixth = row2.text(5);
                return new TmdbMatchRow(first, second, third, fourth, fifth, sixth);
            }
            case 8:
                Function1 consumer7 = (Function1) obj;
                consumer7.getClass();
                consumer7.invoke("profile");
                return unitValue;
            case 9:
                Function1 consumer8 = (Function1) obj;
                consumer8.getClass();
                consumer8.invoke("visibility");
                return unitValue;
            case 10:
                Function1 consumer9 = (Function1) obj;
                consumer9.getClass();
                consumer9.invoke("p_setting");
                return unitValue;
            case 11:
                Function1 consumer10 = (Function1) obj;
                consumer10.getClass();
                consumer10.invoke("p_favorite");
                return unitValue;
            case 12:
                Function1 consumer11 = (Function1) obj;
                consumer11.getClass();
                consumer11.invoke("p_favorite");
                return unitValue;
            case 13:
                Function1 consumer12 = (Function1) obj;
                consumer12.getClass();
                consumer12.invoke("setting");
                return unitValue;
            case 14:
                Function1 consumer13 = (Function1) obj;
                consumer13.getClass();
                consumer13.invoke("channel");
                return unitValue;
            case 15:
                Function1 consumer14 = (Function1) obj;
                consumer14.getClass();
                consumer14.invoke("stream");
                return unitValue;
            case 16:
                Function1 consumer15 = (Function1) obj;
                consumer15.getClass();
                consumer15.invoke("movie");
                return unitValue;
            case 17:
                Function1 consumer16 = (Function1) obj;
                consumer16.getClass();
                consumer16.invoke("p_recent_channel");
                return unitValue;
            case 18:
                Function1 consumer17 = (Function1) obj;
                consumer17.getClass();
                consumer17.invoke("p_watch_progress");
                return unitValue;
            case 19:
                Function1 consumer18 = (Function1) obj;
                consumer18.getClass();
                consumer18.invoke("watch_progress");
                return unitValue;
            case 20:
                Function1 consumer19 = (Function1) obj;
                consumer19.getClass();
                consumer19.invoke("p_recent_channel");
                return unitValue;
            case 21:
                // Binds the constant 1 at position 0; variants 25 and 28 do exactly the same.
                SqlHelper.bindLong((StatementBinder) obj, 1L, 0);
                return unitValue;
            case 22:
                Function1 consumer20 = (Function1) obj;
                consumer20.getClass();
                consumer20.invoke("favorite");
                return unitValue;
            case 23:
                Function1 consumer21 = (Function1) obj;
                consumer21.getClass();
                consumer21.invoke("recent_channel");
                return unitValue;
            case 24:
                Function1 consumer22 = (Function1) obj;
                consumer22.getClass();
                consumer22.invoke("p_rating_view");
                return unitValue;
            case 25:
                SqlHelper.bindLong((StatementBinder) obj, 1L, 0);
                return unitValue;
            case 26:
                Function1 consumer23 = (Function1) obj;
                consumer23.getClass();
                consumer23.invoke("watch_progress");
                return unitValue;
            case 27:
                Function1 consumer24 = (Function1) obj;
                consumer24.getClass();
                consumer24.invoke("podcast");
                return unitValue;
            case 28:
                SqlHelper.bindLong((StatementBinder) obj, 1L, 0);
                return unitValue;
            // Reached by every variant not listed above, so a new variant number needs its own
            // case before this branch or it will be treated as rating_mine.
            default:
                Function1 consumer25 = (Function1) obj;
                consumer25.getClass();
                consumer25.invoke("rating_mine");
                return unitValue;
        }
    }
}
