/*
 * Implements one callback, a(), whose work is chosen by variant, with target cast to a different
 * type in each branch. Variant 0 sets or clears keep-screen-on on an activity window, and variant
 * 1 closes a ChannelPump's completed source. Variants 2, 3, 5, 6 and 7 turn a row object into a
 * value by reading numbered columns and passing them to a function, a factory or the Programme
 * constructor. The rest pass fields of a query object, or the strings of a list, to a statement
 * object at fixed indexes and return Unit. Pairing a variant with the wrong target type shows up
 * only as a ClassCastException inside a().
 */
package app.discovery;

import android.app.Activity;
import android.view.WindowManager;

import app.iptv.ChannelPump;
import app.iptv.CloseableSession2;

import app.license.ApiClient;
import app.license.Programme;
import app.license.MemberReference;

import app.recording.EntityFactory;
import app.recording.ItemFactory;

import app.store.EasySyncQuery;
import app.store.ProgrammesBetweenQuery;
import app.store.SettingQuery;
import app.store.StashedSettingQuery;
import app.store.SyncChangesQuery;
import app.store.TvSourceQuery;

import com.junqee.media.easy.MainActivity;

import java.util.List;
import java.util.regex.Pattern;

public final class ValueHandler implements z6.e_2 {
    /**
     * Its type must match variant. It is MainActivity for 0, ChannelPump for 1, Function19 for 2,
     * ItemFactory for 3 and 5, a List of String for 4, EntityFactory for 6 and MemberReference for
     * 7. It is EasySyncQuery for 10, ProgrammesBetweenQuery for 18, StashedSettingQuery for 26 and
     * 27, and SettingQuery for 11, 14, 16, 21 and 23. Any value outside 0 to 28 needs
     * SyncChangesQuery, and every other value needs TvSourceQuery.
     */
    public final Object target;
    public final int variant;

    /** This constructor always sets variant 2: the row goes to the function. */
    public ValueHandler(kotlin.jvm.functions.Function19 function) {
        this.variant = 2;
        this.target = function;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.Unit unitValue = k6.x_2.a;
        switch (this.variant) {
            case 0:
                Activity activity = (MainActivity) this.target;
                // Unboxing throws NullPointerException if obj is null, so callers must pass a real
                // Boolean. True adds the flag and false clears it.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return unitValue;
            case 1:
                ChannelPump channelPump = (ChannelPump) this.target;
                // Only a null throwable closes the source. When obj carries a throwable the source
                // is left as it is, and Unit is still returned.
                if (((Throwable) obj) == null) {
                    ((CloseableSession2) channelPump.source.getCompleted()).close();
                }
                return unitValue;
            case 2:
                s2.a_2 row = (s2.a_2) obj;
                // Columns 0 to 18 become the 19 arguments in the same order. Strings at 1, 2, 4,
                // 10 and 13 and Longs at 7, 11, 12 and 15 are checked with getClass(), so a null
                // there throws NullPointerException. Columns 3, 5, 6 and 14 may be null Strings,
                // and 8, 9, 16, 17 and 18 null Longs.
                Long j = CursorUtils.requireLong(row, 0);
                String string = row.b(1);
                string.getClass();
                String string2 = row.b(2);
                string2.getClass();
                String string3 = row.b(3);
                String string4 = row.b(4);
                string4.getClass();
                String string5 = row.b(5);
                String string6 = row.b(6);
                Long l = row.a(7);
                l.getClass();
                Long l2 = row.a(8);
                Long l3 = row.a(9);
                String string7 = row.b(10);
                string7.getClass();
                Long l4 = row.a(11);
                l4.getClass();
                Long l5 = row.a(12);
                l5.getClass();
                String string8 = row.b(13);
                string8.getClass();
                String string9 = row.b(14);
                Long l6 = row.a(15);
                l6.getClass();
                return ((kotlin.jvm.functions.Function19) this.target).invoke(j, string, string2, string3, string4, string5, string6, l, l2, l3, string7, l4, l5, string8, string9, l6, row.a(16), row.a(17), row.a(18));
            case 3:
                s2.a_2 row2 = (s2.a_2) obj;
                // Columns 0 to 27 go into a 28-element array in column order. Positions 1 to 4, 7
                // to 9, 11 to 17, 20 and 21 are read through b, and the others after 0 through a.
                // Only column 0 goes through CursorUtils.requireLong, and no other column is
                // null-checked here. Variant 5 does exactly the same.
                return ((ItemFactory) this.target).buildItem(new Object[]{CursorUtils.requireLong(row2, 0), row2.b(1), row2.b(2), row2.b(3), row2.b(4), row2.a(5), row2.a(6), row2.b(7), row2.b(8), row2.b(9), row2.a(10), row2.b(11), row2.b(12), row2.b(13), row2.b(14), row2.b(15), row2.b(16), row2.b(17), row2.a(18), row2.a(19), row2.b(20), row2.b(21), row2.a(22), row2.a(23), row2.a(24), row2.a(25), row2.a(26), row2.a(27)});
            case 4:
                s2.h_2 statementBinder = (s2.h_2) obj;
                // Each binding branch calls getClass() on the statement object first, so a null
                // one throws NullPointerException before any value is bound.
                statementBinder.getClass();
                Iterable<String> iterable = (List) this.target;
                int i2 = 0;
                // Each string is bound at its position in the list (0, 1, 2 and so on), with d
                // taking the value before the index. An empty list binds nothing.
                for (String str : iterable) {
                    statementBinder.d(str, i2);
                    i2++;
                }
                return unitValue;
            case 5:
                s2.a_2 row3 = (s2.a_2) obj;
                return ((ItemFactory) this.target).buildItem(new Object[]{CursorUtils.requireLong(row3, 0), row3.b(1), row3.b(2), row3.b(3), row3.b(4), row3.a(5), row3.a(6), row3.b(7), row3.b(8), row3.b(9), row3.a(10), row3.b(11), row3.b(12), row3.b(13), row3.b(14), row3.b(15), row3.b(16), row3.b(17), row3.a(18), row3.a(19), row3.b(20), row3.b(21), row3.a(22), row3.a(23), row3.a(24), row3.a(25), row3.a(26), row3.a(27)});
            case 6:
                s2.a_2 row4 = (s2.a_2) obj;
                // Same column layout and null checks as variant 2, but the 19 values go to
                // EntityFactory.buildEntity instead of the function.
                Long j2 = CursorUtils.requireLong(row4, 0);
                String string10 = row4.b(1);
                string10.getClass();
                String string11 = row4.b(2);
                string11.getClass();
                String string12 = row4.b(3);
                String string13 = row4.b(4);
                string13.getClass();
                String string14 = row4.b(5);
                String string15 = row4.b(6);
                Long l7 = row4.a(7);
                l7.getClass();
                Long l8 = row4.a(8);
                Long l9 = row4.a(9);
                String string16 = row4.b(10);
                string16.getClass();
                Long l10 = row4.a(11);
                l10.getClass();
                Long l11 = row4.a(12);
                l11.getClass();
                String string17 = row4.b(13);
                string17.getClass();
                String string18 = row4.b(14);
                Long l12 = row4.a(15);
                l12.getClass();
                return ((EntityFactory) this.target).buildEntity(j2, string10, string11, string12, string13, string14, string15, l7, l8, l9, string16, l10, l11, string17, string18, l12, row4.a(16), row4.a(17), row4.a(18));
            case 7:
                MemberReference settingsHolder = (MemberReference) this.target;
                s2.a_2 row5 = (s2.a_2) obj;
                // Column 0 goes through CursorUtils.requireLong, column 1 is a required Long,
                // column 2 a required String, and columns 3, 4 and 5 nullable Strings. Column 4
                // becomes the synopsis.
                Long j3 = CursorUtils.requireLong(row5, 0);
                Long l13 = row5.a(1);
                l13.getClass();
                String string19 = row5.b(2);
                string19.getClass();
                String string20 = row5.b(3);
                String string21 = row5.b(4);
                String string22 = row5.b(5);
                // A null target fails here with NullPointerException, before the Programme is
                // built.
                settingsHolder.getClass();
                long longValue = ((Number) j3).longValue();
                long longValue2 = ((Number) l13).longValue();
                ((ApiClient) settingsHolder.k).getClass();
                String synopsis;
                if (string21 != null) {
                    // Turn escaped line breaks into real ones, collapse runs of blank lines and trim
                    String unescaped = v9.x_2.Y(v9.x_2.Y(string21, "\\r", ""), "\\n", "\n");
                    Pattern pattern = Pattern.compile("\n{3,}");
                    // Runs of three or more line breaks become exactly two. Four breaks between
                    // two words shrink to two, while a run of two is left alone.
                    String collapsed = pattern.matcher(unescaped).replaceAll("\n\n");
                    synopsis = v9.p_2.N0(collapsed).toString();
                } else {
                    synopsis = null;
                }
                // A null column 4 gives a null synopsis. The ids from columns 0 and 1 are passed
                // as primitive longs.
                return new Programme(longValue, longValue2, string19, string20, synopsis, string22);
            case 8:
                s2.h_2 statementBinder2 = (s2.h_2) obj;
                statementBinder2.getClass();
                // Variants 8, 9, 12, 13, 15, 17, 19, 20, 22, 24, 25 and 28 all do exactly this:
                // they bind timeoutNanos at index 0 through b, which takes the index before the
                // value.
                statementBinder2.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 9:
                s2.h_2 statementBinder3 = (s2.h_2) obj;
                statementBinder3.getClass();
                statementBinder3.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 10:
                s2.h_2 statementBinder4 = (s2.h_2) obj;
                statementBinder4.getClass();
                statementBinder4.d(((EasySyncQuery) this.target).scope, 0);
                statementBinder4.d(((EasySyncQuery) this.target).key, 1);
                return unitValue;
            case 11:
                s2.h_2 statementBinder5 = (s2.h_2) obj;
                statementBinder5.getClass();
                // Variants 11, 14, 16, 21 and 23 are identical: settingKey is the only value, and
                // it goes to index 0.
                statementBinder5.d(((SettingQuery) this.target).settingKey, 0);
                return unitValue;
            case 12:
                s2.h_2 statementBinder6 = (s2.h_2) obj;
                statementBinder6.getClass();
                statementBinder6.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 13:
                s2.h_2 statementBinder7 = (s2.h_2) obj;
                statementBinder7.getClass();
                statementBinder7.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 14:
                s2.h_2 statementBinder8 = (s2.h_2) obj;
                statementBinder8.getClass();
                statementBinder8.d(((SettingQuery) this.target).settingKey, 0);
                return unitValue;
            case 15:
                s2.h_2 statementBinder9 = (s2.h_2) obj;
                statementBinder9.getClass();
                statementBinder9.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 16:
                s2.h_2 statementBinder10 = (s2.h_2) obj;
                statementBinder10.getClass();
                statementBinder10.d(((SettingQuery) this.target).settingKey, 0);
                return unitValue;
            case 17:
                s2.h_2 statementBinder11 = (s2.h_2) obj;
                statementBinder11.getClass();
                statementBinder11.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 18:
                s2.h_2 statementBinder12 = (s2.h_2) obj;
                statementBinder12.getClass();
                statementBinder12.d(((ProgrammesBetweenQuery) this.target).channelKey, 0);
                statementBinder12.b(1, ((ProgrammesBetweenQuery) this.target).startTime);
                statementBinder12.b(2, ((ProgrammesBetweenQuery) this.target).endTime);
                return unitValue;
            case 19:
                s2.h_2 statementBinder13 = (s2.h_2) obj;
                statementBinder13.getClass();
                statementBinder13.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 20:
                s2.h_2 statementBinder14 = (s2.h_2) obj;
                statementBinder14.getClass();
                statementBinder14.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 21:
                s2.h_2 statementBinder15 = (s2.h_2) obj;
                statementBinder15.getClass();
                statementBinder15.d(((SettingQuery) this.target).settingKey, 0);
                return unitValue;
            case 22:
                s2.h_2 statementBinder16 = (s2.h_2) obj;
                statementBinder16.getClass();
                statementBinder16.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 23:
                s2.h_2 statementBinder17 = (s2.h_2) obj;
                statementBinder17.getClass();
                statementBinder17.d(((SettingQuery) this.target).settingKey, 0);
                return unitValue;
            case 24:
                s2.h_2 statementBinder18 = (s2.h_2) obj;
                statementBinder18.getClass();
                statementBinder18.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 25:
                s2.h_2 statementBinder19 = (s2.h_2) obj;
                statementBinder19.getClass();
                statementBinder19.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            case 26:
                s2.h_2 statementBinder20 = (s2.h_2) obj;
                statementBinder20.getClass();
                // The profile id goes to index 0 and the key (or pattern) to index 1.
                statementBinder20.b(0, ((StashedSettingQuery) this.target).profileId);
                statementBinder20.d(((StashedSettingQuery) this.target).key, 1);
                return unitValue;
            case 27:
                s2.h_2 statementBinder21 = (s2.h_2) obj;
                statementBinder21.getClass();
                // Binds the same two values at the same indexes as variant 26.
                statementBinder21.b(0, ((StashedSettingQuery) this.target).profileId);
                statementBinder21.d(((StashedSettingQuery) this.target).key, 1);
                return unitValue;
            case 28:
                s2.h_2 statementBinder22 = (s2.h_2) obj;
                statementBinder22.getClass();
                statementBinder22.b(0, ((TvSourceQuery) this.target).timeoutNanos);
                return unitValue;
            default:
                // Any variant not handled above, including negative values and anything from 29
                // up, lands here and needs a SyncChangesQuery target. It binds sinceSeq at index 0
                // and limit at index 1.
                s2.h_2 statementBinder23 = (s2.h_2) obj;
                statementBinder23.getClass();
                statementBinder23.b(0, ((SyncChangesQuery) this.target).sinceSeq);
                statementBinder23.b(1, ((SyncChangesQuery) this.target).limit);
                return unitValue;
        }
    }

    /**
     * Stores the pair without checking it, so a target whose type does not fit the variant is only
     * noticed when a() casts it.
     */
    public ValueHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
