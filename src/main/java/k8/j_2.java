package k8;

/** Stand-in for a kotlin-reflect internal (JvmType.Object, i the internal name). */
public class j_2 extends l_2 {
    public String i;
}
