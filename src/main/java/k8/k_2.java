package k8;

/** Stand-in for a kotlin-reflect internal (JvmType.Primitive). */
public class k_2 extends l_2 {
    public z8.c_2 i;
}
