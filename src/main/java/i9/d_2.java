package i9;

/** Stand-in for a kotlin-reflect internal (the default type checker holder). */
public final class d_2 {
    public static final l_2 a = new l_2();
}
