/*
 * Adapts a two-argument function call into a ChannelSlot: E takes the key string and a Number and
 * calls the ChannelSlot constructor with the number first.
 */
package app.store;

public final class StringLongFactory extends a7.i_2 implements z6.g_2 {
    public static final StringLongFactory FACTORY = new StringLongFactory(2, ChannelSlot.class, "<init>", "<init>(Ljava/lang/String;J)V", 0);

    @Override
    public final Object E(Object obj, Object obj2) {
        String str = (String) obj;
        // longValue accepts any Number, so an Integer works as well as a Long. A null str throws
        // NullPointerException.
        long longValue = ((Number) obj2).longValue();
        str.getClass();
        return new ChannelSlot(longValue, str);
    }

    public StringLongFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
