/*
 * Subclassed by b0_2 and b1_2. Every accessor returns null, so a chained call such as i0().p()
 * throws NullPointerException.
 */
package h9;

/** Placeholder for kotlin-reflect's internal KotlinType; every member gives null. Only the reflection helpers use it. */
public class z_2 {
    public o0_2 i0() { return null; }
    public java.util.List<r0_2> b0() { return null; }
    public b1_2 s0() { return null; }
    public p7.h_2 getAnnotations() { return null; }
    public k0_2 c0() { return null; }
}
