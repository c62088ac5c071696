/*
 * Holds one long key and binds it into the statement given to a, always at position 0 through
 * RowSupport.bindLong, with position 1 set by a direct call on the statement only for the kinds
 * that need it.
 */
package app.store;

import app.discovery.RowSupport;

public final class KeyedQueryBinder implements z6.e_2 {
    public final int kind;
    public final long key;

    public KeyedQueryBinder(long key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object a(Object obj) {
        // Kinds 11 and 13 bind the key to both parameters, the rest only to the first.
        switch (this.kind) {
            case 11: {
                s2.h_2 statement = (s2.h_2) obj;
                long key = this.key;
                RowSupport.bindLong(statement, key, 0);
                statement.b(1, key);
                break;
            }
            case 13: {
                s2.h_2 statement = (s2.h_2) obj;
                long key = this.key;
                RowSupport.bindLong(statement, key, 0);
                statement.b(1, key);
                break;
            }
            // Every kind other than 11 and 13 takes this branch, including values such as 0 or 99.
            default:
                RowSupport.bindLong((s2.h_2) obj, this.key, 0);
                break;
        }
        return k6.x_2.a;
    }
}
