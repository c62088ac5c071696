package f9;

/** Stand-in for a kotlin-reflect internal (a constructor-reference result). */
public class h_2 {
    public h_2(k_2 owner, i9.f_2 argument) {
    }
}
