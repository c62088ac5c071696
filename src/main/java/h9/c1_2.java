package h9;

/** Stand-in for a kotlin-reflect internal (Variance). */
public enum c1_2 {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
