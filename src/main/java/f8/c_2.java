package f8;

/** Stand-in for a kotlin-reflect internal (LazyJavaResolverContext). */
public class c_2 {
    public c_2(o5.b_2 components, i8.a_2 resolver, boolean delegateForDefaultTypeQualifiers) {
    }
}
