/*
 * One Function1 acts as a cursor mapper, a statement binder or a change notifier, picked by the
 * kind fixed at construction. Mapper kinds read a SqlCursor by column position into Profile,
 * SettingRow, SyncPeer or ChannelNumbering. Kind 13 binds a constant to a prepared statement.
 * Notifier kinds pass a table name to the emit function they receive and return Unit. The
 * subclasses add only the kind, so all behaviour lives in this switch.
 */
package app.iptv;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.store.ChannelNumbering;
import app.store.Profile;
import app.store.SettingRow;
import app.store.SyncPeer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row mappers, binders and table notifiers of the queries class, chosen by kind. A notifier kind
 * receives the emit function and names the table its statement changed.
 */
public class QueryCallbacks implements Function1 {
    public final int kind;

    public QueryCallbacks(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind without its own case, named in the default comment or not, lands in the
        // channel_slot notifier and casts its argument to Function1.
        switch (this.kind) {
            case 3: {
                SqlCursor cursor = (SqlCursor) obj;
                // Positions must match the SELECT: longs at 0, 2, 5 and 6, strings at 1, 3 and 4.
                return new Profile(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3),
                        cursor.getString(4), cursor.getLong(5), cursor.getLong(6));
            }
            case 4:
                return emit(obj, "source");
            case 7: {
                SqlCursor cursor = (SqlCursor) obj;
                return new SettingRow(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4));
            }
            case 10:
                return emit(obj, "programme");
            case 12:
            case 16:
                return emit(obj, "sync_peer");
            // Binds the constant 1 at parameter index 0, then returns Unit as the notifiers do.
            case 13:
                ((SqlPreparedStatement) obj).bindLong(0, 1L);
                return Unit.INSTANCE;
            case 15: {
                SqlCursor cursor = (SqlCursor) obj;
                return new SyncPeer(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                        cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7));
            }
            case 20:
                return emit(obj, "setting");
            case 24:
            case 25:
                return emit(obj, "sync_item");
            case 27:
                return emit(obj, "rating_mine");
            case 29: {
                // Columns: key, name, ref_id, live_categories, nonstop.
                SqlCursor cursor = (SqlCursor) obj;
                // Constructor order differs from cursor order: column 4 goes first, then columns 0
                // to 3.
                return new ChannelNumbering(cursor.getLong(4), cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3));
            }
            default:
                // Kinds 1, 2, 5, 14 and 22.
                return emit(obj, "channel_slot");
        }
    }

    /**
     * The argument must be a Function1 taking the table name; its return value is dropped.
     */
    private static Object emit(Object emit, String table) {
        ((Function1) emit).invoke(table);
        return Unit.INSTANCE;
    }
}
