/*
 * Builds a NonstopStreamName from three strings passed as a three-argument function call. If any
 * of them is null, NullPointerException is thrown before the constructor runs.
 */
package app.store;

public final class TripleStringFactory extends a7.i_2 implements z6.h_2 {
    /**
     * The shared instance records arity 3 and the descriptor of the constructor that takes three
     * Strings.
     */
    public static final TripleStringFactory FACTORY = new TripleStringFactory(3, NonstopStreamName.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object C(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        str.getClass();
        str2.getClass();
        str3.getClass();
        return new NonstopStreamName(str, str2, str3);
    }

    public TripleStringFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
