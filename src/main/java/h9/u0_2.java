package h9;

/** TypeSubstitution, which kotlin-reflect keeps internal. */
public class u0_2 {
}
