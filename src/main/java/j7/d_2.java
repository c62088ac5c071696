package j7;

/** Stand-in for a kotlin-reflect internal (a lazy type computation). */
public class d_2 {
    public d_2(int kind, h9.r0_2 projection) {
    }
}
