/*
 * Holds four reflective Method handles in k, l, m and n, in constructor argument order. The kind
 * argument is not kept.
 */
package o5;

/** The cached sealed/record methods of java.lang.Class, which kotlin-reflect keeps internal; also the type of a resolver context's components. */
public final class b_2 {
    /**
     * Set once in the constructor; a null argument is stored as given.
     */
    public final java.lang.reflect.Method k;
    public final java.lang.reflect.Method l;
    public final java.lang.reflect.Method m;
    public final java.lang.reflect.Method n;

    public b_2(java.lang.reflect.Method isSealed, java.lang.reflect.Method getPermittedSubclasses, java.lang.reflect.Method isRecord, java.lang.reflect.Method getRecordComponents, int kind) {
        this.k = isSealed;
        this.l = getPermittedSubclasses;
        this.m = isRecord;
        this.n = getRecordComponents;
    }
}
