/*
 * Binds one insert's values for kinds 0 and 1, or for any other kind writes a batch of parsed
 * programmes inside a transaction. Kinds 0 and 1 read value as a Long and extra as a String. The
 * batch kind reads value as a ClientRequest, whose database supplies the queries, and extra as an
 * ArrayList of XmltvProgramme. The kind decides how the argument of a is cast, so callers must
 * pass a statement for kinds 0 and 1 and a TransactionWithoutReturn otherwise.
 */
package app.store;

import app.data.AppDatabase;
import app.discovery.ClientRequest;
import app.discovery.RowSupport;
import app.search.SearchIndex;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import xmltv.XmltvProgramme;

public final class InsertBinder implements z6.e_2 {
    public final int kind;
    public final long sourceId;
    public final Object value;
    public final Serializable extra;

    /**
     * Always kind 1. With sourceId 3, value 9 and extra "x", a binds 3 at position 0 through
     * RowSupport.bindLong, 9 at 1 and "x" at 2.
     */
    public InsertBinder(long sourceId, Long value, String extra) {
        this.kind = 1;
        this.sourceId = sourceId;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object a(Object obj) {
        Serializable serializable = this.extra;
        Object resultValue = this.value;
        long srcId = this.sourceId;
        kotlin.Unit unitValue = k6.x_2.a;
        switch (this.kind) {
            // Kind 0 binds the same three values in the reverse order of kind 1: extra at 0, value
            // at 1, sourceId at 2.
            case 0:
                s2.h_2 statement = (s2.h_2) obj;
                statement.d((String) serializable, 0);
                statement.b(1, (Long) resultValue);
                statement.b(2, srcId);
                break;
            case 1:
                s2.h_2 keyStatement = (s2.h_2) obj;
                RowSupport.bindLong(keyStatement, srcId, 0);
                keyStatement.b(1, (Long) resultValue);
                keyStatement.d((String) serializable, 2);
                break;
            default:
                // Inserts each programme together with its search words.
                ArrayList programmes = (ArrayList) serializable;
                ClientRequest request = (ClientRequest) resultValue;
                ((app.cash.sqldelight.TransactionWithoutReturn) obj).getClass();
                Iterator iterator = programmes.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // A null element here, or a null channel below, throws NullPointerException
                    // and stops the loop at that programme, after the earlier programmes have
                    // already been handed to the insert.
                    next.getClass();
                    XmltvProgramme xmlProgramme = (XmltvProgramme) next;
                    AppQueries epgQueries = ((AppDatabase) request.database).epgQueries;
                    String channelId = xmlProgramme.channel;
                    long startTime = xmlProgramme.start;
                    long endTime = xmlProgramme.stop;
                    String title = xmlProgramme.title;
                    String subtitle = xmlProgramme.subtitle;
                    String desc = xmlProgramme.description;
                    String category = xmlProgramme.category;
                    int flags = SearchIndex.flags;
                    String words = l6.n_2.K0(l6.i_2.h0(new String[]{title, subtitle, desc != null ? v9.x_2.Y(desc, "\\n", " ") : null}), " ", null, null, new a7.d0_2(7), 30);
                    // When v9.p_2.o0 reports true for the joined words, a single space is stored
                    // in the words column instead.
                    if (v9.p_2.o0(words)) {
                        words = " ";
                    }
                    epgQueries.getClass();
                    channelId.getClass();
                    ((s2.g_2) epgQueries.j).b(2092028548, "INSERT INTO programme (source_id, epg_id, start, stop, title, subtitle, description, category, words)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new ProgrammeBinder(this.sourceId, channelId, startTime, endTime, title, subtitle, desc, category, words));
                    // Called after every row with the same id, 2092028548, that the insert used.
                    epgQueries.C0(2092028548, new RowMapper(12));
                }
                break;
        }
        return unitValue;
    }

    public InsertBinder(Serializable serializable, Object obj, long sourceId, int kind) {
        this.kind = kind;
        this.extra = serializable;
        this.value = obj;
        this.sourceId = sourceId;
    }
}
