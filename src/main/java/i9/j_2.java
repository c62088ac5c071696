package i9;

/** Stand-in for a kotlin-reflect internal (NewKotlinTypeChecker.Default). */
public final class j_2 {
    public static final l_2 b = new l_2();
}
