package k8;

/** Stand-in for a kotlin-reflect internal (the JvmType factory). */
public final class s_2 {
    public static final Object i = new Object();
}
