package q9;

/** Stand-in for a kotlin-reflect internal (a type mapping mode). */
public final class c_2 {
    public static final Object j = new Object();
}
