/*
 * Takes components, a resolver and a flag at construction, storing none of them.
 */
package f8;

/** LazyJavaResolverContext, which kotlin-reflect keeps internal. */
public class c_2 {
    public c_2(o5.b_2 components, i8.a_2 resolver, boolean delegateForDefaultTypeQualifiers) {
    }
}
