package h9;

/** SimpleType, which kotlin-reflect keeps internal. */
public class d0_2 extends b1_2 {
}
