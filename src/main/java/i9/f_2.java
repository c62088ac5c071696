package i9;

/** Stand-in for a kotlin-reflect internal (a constructor-reference argument). */
public class f_2 {
}
