package h9;

/** Stand-in for a kotlin-reflect internal (IndexedParametersSubstitution). */
public class v_2 extends u0_2 {
    public final o7.m0_2[] b;
    public final r0_2[] c;

    public v_2(o7.m0_2[] parameters, r0_2[] arguments, boolean approximate) {
        this.b = parameters;
        this.c = arguments;
    }
}
