package k8;

/** Stand-in for a kotlin-reflect internal (JvmType). */
public class l_2 {
}
