/*
 * Lets a Java lambda over n serve where Kotlin expects a 19-argument function. invoke casts each
 * untyped argument to the Long or String column type that n declares and passes it on.
 */
package z6;

import kotlin.jvm.functions.Function19;

/** A row mapper of 19 columns, called by the code as n; Kotlin sees it as a Function19. */
public interface d_2 extends Function19 {
    Object n(Long c1, String c2, String c3, String c4, String c5, String c6, String c7, Long c8, Long c9, Long c10, String c11, Long c12, Long c13, String c14, String c15, Long c16, Long c17, Long c18, Long c19);

    @Override
    default Object invoke(Object c1, Object c2, Object c3, Object c4, Object c5, Object c6, Object c7, Object c8, Object c9, Object c10, Object c11, Object c12, Object c13, Object c14, Object c15, Object c16, Object c17, Object c18, Object c19) {
        // An argument of another type throws ClassCastException before n runs; null passes every
        // cast, so nullable columns arrive as null.
        return n((Long) c1, (String) c2, (String) c3, (String) c4, (String) c5, (String) c6, (String) c7, (Long) c8, (Long) c9, (Long) c10, (String) c11, (Long) c12, (Long) c13, (String) c14, (String) c15, (Long) c16, (Long) c17, (Long) c18, (Long) c19);
    }
}
