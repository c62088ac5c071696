/*
 * Both bounds are public mutable fields, null until assigned.
 */
package h9;

/** FlexibleType (lower bound k, upper bound l), which kotlin-reflect keeps internal. */
public class s_2 extends b1_2 {
    public d0_2 k;
    public d0_2 l;
}
