package h9;

/** Stand-in for a kotlin-reflect internal (TypeSubstitution). */
public class u0_2 {
}
