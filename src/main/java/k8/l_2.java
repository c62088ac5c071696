package k8;

/** JvmType, which kotlin-reflect keeps internal. */
public class l_2 {
}
