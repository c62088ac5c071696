package e8;

/** Stand-in for a kotlin-reflect internal (a Java method descriptor). */
public abstract class e_2 implements o7.b_2 {
    public abstract o7.s_2 I0_2();
}
