/*
 * Exposes one shared Names instance in K. Its field a is a fresh Object that equals no other
 * object, so it is only useful by identity.
 */
package l7;

/** StandardNames, which kotlin-reflect keeps internal. */
public final class o_2 {
    public static final Names K = new Names();

    /** A names holder; a is the collection container name. */
    public static final class Names {
        public final Object a = new Object();
    }
}
