package h9;

/** Stand-in for a kotlin-reflect internal (SimpleType). */
public class d0_2 extends b1_2 {
}
