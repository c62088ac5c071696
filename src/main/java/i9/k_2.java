package i9;

/** Stand-in for a kotlin-reflect internal (the KotlinTypeChecker companion). */
public final class k_2 {
    public static final Object b = new Object();
}
