package app.store;

import a7.i_2;
import z6.l_2;

/**
 * Refers to WarmupTask's seven-argument constructor: three Strings, long, String, long, long.
 * Arity 7 matches.
 */
public final class ConstructorRefSeven extends i_2 implements l_2 {
    public static final ConstructorRefSeven FACTORY = new ConstructorRefSeven(7, WarmupTask.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;JJ)V", 0);

    public ConstructorRefSeven(int arity, Class owner, String name, String descriptor, int id) {
        super(arity, owner, name, descriptor, id);
    }
}
