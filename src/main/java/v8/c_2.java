package v8;

/** Stand-in for a kotlin-reflect internal (CapturedTypeConstructor). */
public class c_2 {
    public c_2(h9.r0_2 projection) {
    }
}
