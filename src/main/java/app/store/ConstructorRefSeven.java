package app.store;

import a7.i_2;
import kotlin.jvm.functions.Function7;

/**
 * Refers to SyncItem's seven-argument constructor: three Strings, long, String, long, long.
 * Arity 7 matches.
 */
public final class ConstructorRefSeven extends i_2 implements Function7 {
    public static final ConstructorRefSeven FACTORY = new ConstructorRefSeven(7, SyncItem.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;JJ)V", 0);

    public ConstructorRefSeven(int arity, Class owner, String name, String descriptor, int id) {
        super(arity, owner, name, descriptor, id);
    }

    /** Arguments as SourceFactory passes them on: the numbers first, then the strings. */
    @Override // kotlin.jvm.functions.Function7
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        return new SyncItem(((Number) obj4).longValue(), ((Number) obj6).longValue(), ((Number) obj7).longValue(), (String) obj, (String) obj2, (String) obj3, (String) obj5);
    }
}
