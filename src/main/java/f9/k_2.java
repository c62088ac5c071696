package f9;

/** Stand-in for a kotlin-reflect internal (a constructor-reference receiver). */
public class k_2 {
}
