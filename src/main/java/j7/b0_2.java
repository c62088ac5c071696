package j7;

/** Stand-in for a kotlin-reflect internal (ValueClassAwareCaller). */
public class b0_2 extends h_2 {
    public b0_2(i7.n3_2 callable, h_2 caller, java.util.List methods, boolean isDefault) {
    }
}
