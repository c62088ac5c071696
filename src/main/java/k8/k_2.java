/*
 * An l_2 subclass with a public z8.c_2 field, null until assigned.
 */
package k8;

/** JvmType.Primitive, which kotlin-reflect keeps internal. */
public class k_2 extends l_2 {
    public z8.c_2 i;
}
