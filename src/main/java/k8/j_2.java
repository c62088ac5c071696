/*
 * An l_2 subclass with one public mutable field, null until set.
 */
package k8;

/** JvmType.Object, which kotlin-reflect keeps internal; i is the internal name. */
public class j_2 extends l_2 {
    public String i;
}
