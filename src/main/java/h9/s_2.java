package h9;

/** Stand-in for a kotlin-reflect internal (FlexibleType: lower bound k, upper bound l). */
public class s_2 extends b1_2 {
    public d0_2 k;
    public d0_2 l;
}
