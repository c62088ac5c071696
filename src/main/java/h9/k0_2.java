package h9;

/** Stand-in for a kotlin-reflect internal (TypeAttributes; l is Empty). */
public class k0_2 {
    public static final k0_2 l = new k0_2();
}
