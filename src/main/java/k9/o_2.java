package k9;

/** Stand-in for a kotlin-reflect internal (TypeVariance). */
public enum o_2 {
    INV, IN, OUT
}
