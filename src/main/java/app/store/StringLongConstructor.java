/*
 * Two-argument function reference to StringLongRow's (String, long) constructor. E on the single
 * FACTORY instance casts its first argument to String and its second to Number, then calls the
 * constructor with the long first.
 */
package app.store;

import a7.i_2;
import z6.g_2;

public final class StringLongConstructor extends i_2 implements g_2 {
    public static final StringLongConstructor FACTORY = new StringLongConstructor(2, StringLongRow.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    public StringLongConstructor(int arity, Class owner, String name, String descriptor, int id) {
        super(arity, owner, name, descriptor, id);
    }

    @Override
    public Object E(Object a, Object b) {
        String str = (String) a;
        long l = ((Number) b).longValue();
        StringLongRow obj = new StringLongRow(l, str);
        return obj;
    }
}
